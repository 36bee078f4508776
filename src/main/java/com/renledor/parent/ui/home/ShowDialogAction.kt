/*
 * Click handler that plays a haptic tick and then opens the dialog by setting the shared
 * visibility flag to true.
 */
package com.renledor.parent.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

private class ShowDialogAction(
    private val haptics: HapticFeedback,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        showDialog.value = true
    }
}
