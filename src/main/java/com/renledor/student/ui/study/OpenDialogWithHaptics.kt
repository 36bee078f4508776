/*
 * Callable that gives long-press haptic feedback, then shows a dialog by setting its shared
 * visibility state to true.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class OpenDialogWithHaptics(
    private val hapticFeedback: HapticFeedback,
    private val dialogVisible: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        dialogVisible.value = true
    }
}
