package com.renledor.student.ui.settings

import androidx.compose.material3.ButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Closes the dialog and resets resultMessage to null, so no result stays visible afterwards.
 */
internal class CancelDialogButton(
    private val dialogVisible: MutableState<Boolean>,
    private val resultMessage: MutableState<String?>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Remembered so the same click handler is reused across recompositions
            composer.startReplaceableGroup(-1706729993)
            var onClick = composer.rememberedValue()
            // Built on first composition only. The two state objects captured then stay the
            // targets of every later click, even if different ones are passed in.
            if (onClick === Composer.Empty) {
                onClick = {
                    dialogVisible.value = false
                    resultMessage.value = null
                }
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
                `ComposableSingletons$StudentSettingsScreenKt`.`lambda-13`,
                composer,
                805306374,
                510
            )
        }
    }
}
