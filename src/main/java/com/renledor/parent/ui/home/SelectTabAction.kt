/*
 * Click handler for one tab. It gives a haptic tick first and then writes this tab's fixed index
 * into the shared selectedIndex state, even when that tab is already selected.
 */
package com.renledor.parent.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class SelectTabAction(
    private val haptic: HapticFeedback,
    private val index: Int,
    private val selectedIndex: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        selectedIndex.value = index
    }
}
