/*
 * Click handler that first performs a text-handle-move haptic and then passes the selected option
 * index to onSubmit.
 */
package com.renledor.core.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class SubmitClick(
    private val haptic: HapticFeedback,
    private val onSubmit: (Int) -> Unit,
    private val selectedOption: MutableState<Int>,
) : () -> Unit {

    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        // The state is read at click time, not at construction, so the latest selection is sent.
        onSubmit(selectedOption.value)
    }
}
