/*
 * Click handler for a duration chip: it plays a haptic click first, then writes this chip's mins
 * into the selectedDuration state.
 */
package com.renledor.restriction.ui

import com.renledor.core.ui.util.HapticEngine

@Suppress("ktlint:standard:function-naming")
internal class DurationChipOnClick(
    private val hapticEngine: HapticEngine,
    private val mins: Int,
    private val selectedDuration: androidx.compose.runtime.MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        hapticEngine.performClick()
        selectedDuration.value = mins
    }
}
