package com.renledor.student.ui.settings

import androidx.compose.material3.ButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Clicking only hides the dialog. Unlike CancelDialogButton, it leaves any result message in
 * place.
 */
internal class ClearDialogButton(
    private val dialogVisible: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Remembered so the same click handler is reused across recompositions
            composer.startReplaceableGroup(-1706733102)
            var onClick = composer.rememberedValue()
            // Composer.Empty means this slot holds nothing yet. The lambda captures dialogVisible
            // from that first pass only.
            if (onClick === Composer.Empty) {
                onClick = { dialogVisible.value = false }
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            ButtonKt.c(
                onClick as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                `ComposableSingletons$StudentSettingsScreenKt`.`lambda-15`,
                composer,
                805306374,
                510
            )
        }
    }
}
