/*
 * Click handler that gives a haptic tick, then hands the confirm callback the current input text.
 */
package com.renledor.parent.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class AddChildConfirmAction(
    private val haptics: HapticFeedback,
    private val onConfirm: (String) -> Unit,
    private val inputState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        // The state is read at click time, so the latest typed text is sent.
        onConfirm(inputState.value)
    }
}
