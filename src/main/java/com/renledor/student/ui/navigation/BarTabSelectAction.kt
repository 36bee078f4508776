/*
 * Click handler for one floating-bar tab: it plays a text-handle-move haptic tick, then writes its
 * tab into the shared selection state, recomposing every reader.
 */
package com.renledor.student.ui.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class BarTabSelectAction(
    private val haptic: HapticFeedback,
    private val tab: StudentTab,
    private val selectedTabState: MutableState<StudentTab>,
) : Function0<Unit> {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        selectedTabState.value = tab
    }
}
