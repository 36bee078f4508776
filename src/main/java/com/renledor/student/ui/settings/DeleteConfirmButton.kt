package com.renledor.student.ui.settings

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import com.renledor.core.ui.theme.ColorKt
import com.renledor.settings.ui.SettingsViewModel

/**
 * Content for the delete confirmation. Its click action is a new DeleteConfirmAction on every
 * recomposition, which hides visibleState and then runs onConfirm.
 */
internal class DeleteConfirmButton(
    private val viewModel: SettingsViewModel,
    private val onConfirm: () -> Unit,
    private val visibleState: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when no inputs changed and the composer allows skipping. Otherwise the
        // content is emitted again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val contentPadding: PaddingValuesImpl = ButtonDefaults.a
            ButtonKt.a(
                DeleteConfirmAction(viewModel, onConfirm, visibleState),
                null,
                false,
                null,
                ButtonDefaults.a(ColorKt.error, 0L, 0L, composer, 14),
                null,
                null,
                null,
                null,
                `ComposableSingletons$StudentSettingsScreenKt`.`lambda-6`,
                composer,
                805306368,
                494
            )
        }
    }
}
