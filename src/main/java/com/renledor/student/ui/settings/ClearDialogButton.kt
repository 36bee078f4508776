package com.renledor.student.ui.settings

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Clicking only hides the dialog. Unlike CancelDialogButton, it leaves any result message in
 * place.
 */
internal class ClearDialogButton(
    private val dialogVisible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Remembered so the same click handler is reused across recompositions. The lambda
        // captures dialogVisible from that first pass only.
        val onClick = remember { { dialogVisible.value = false } }
        TextButton(onClick = onClick, content = OkButtonLambda.content)
    }
}
