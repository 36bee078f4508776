package com.renledor.auth.ui.signup

import androidx.compose.ui.hapticfeedback.HapticFeedback
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class `SignupScreenKt$SignupScreen$9$1$1$3$1`(
    val hapticFeedback: HapticFeedback,
    val onClick: Function0<Unit>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // 9 is the text-handle-move feedback type
        hapticFeedback.a(9)
        // onClick runs after the hapticFeedback call, so feedback comes first on every tap.
        onClick.invoke()
    }
}
