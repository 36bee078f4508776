/*
 * Hides the dialog and clears resultMessage, so a reopened dialog starts with no earlier result.
 */
package com.renledor.student.ui.settings

import androidx.compose.runtime.MutableState

internal class ResetDialogAction(
    private val dialogVisible: MutableState<Boolean>,
    private val resultMessage: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
        resultMessage.value = null
    }
}
