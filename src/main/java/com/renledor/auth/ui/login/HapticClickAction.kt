/*
 * Wraps a click callback so that each call plays a text-handle-move haptic pulse first and then
 * runs the wrapped callback.
 */
package com.renledor.auth.ui.login

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class HapticClickAction(
    private val hapticFeedback: HapticFeedback,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        onClick()
    }
}
