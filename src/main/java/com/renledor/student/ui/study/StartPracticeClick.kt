/*
 * Tap handler that plays a TextHandleMove haptic pulse and then sets the shared clicked flag to
 * true, and it never resets the flag to false.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class StartPracticeClick(
    private val hapticFeedback: HapticFeedback,
    private val clickedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        clickedState.value = true
    }
}
