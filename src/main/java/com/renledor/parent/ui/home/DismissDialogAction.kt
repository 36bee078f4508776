/*
 * Dismiss handler that sets the shared dialog flag to false, without haptic feedback.
 */
package com.renledor.parent.ui.home

import androidx.compose.runtime.MutableState

private class DismissDialogAction(
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
    }
}
