/*
 * Each time it is invoked, it performs a TextHandleMove haptic tick first and then runs the
 * wrapped onClick, which supplies the actual action.
 */
package com.renledor.auth.ui.signup

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class `SignupScreenKt$SignupScreen$9$1$1$3$1`(
    val hapticFeedback: HapticFeedback,
    val onClick: Function0<Unit>
) : Function0<Unit> {

    override fun invoke() {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        onClick.invoke()
    }
}
