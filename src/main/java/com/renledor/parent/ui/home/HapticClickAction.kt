/*
 * Wraps a click callback so that each call first plays a haptic tick and then runs the callback.
 */
package com.renledor.parent.ui.home

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

private class HapticClickAction(
    private val haptics: HapticFeedback,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        onClick()
    }
}
