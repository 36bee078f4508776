package com.renledor.student.ui.settings

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Closes the dialog and resets resultMessage to null, so no result stays visible afterwards.
 */
internal class CancelDialogButton(
    private val dialogVisible: MutableState<Boolean>,
    private val resultMessage: MutableState<String?>
) {
    @Composable
    operator fun invoke() {
        // Remembered so the same click handler is reused across recompositions. Built on first
        // composition only. The two state objects captured then stay the targets of every later
        // click, even if different ones are passed in.
        val onClick = remember {
            {
                dialogVisible.value = false
                resultMessage.value = null
            }
        }
        TextButton(onClick = onClick, content = CancelButtonLambda.content)
    }
}
