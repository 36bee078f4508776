/*
 * Handles a tap on a single-choice option by playing a haptic tick and then recording this option
 * as the selected one.
 */
package com.renledor.core.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class OptionClick(private val haptic: HapticFeedback, private val option: String, private val selectedOption: MutableState<String?>) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        // Overwriting the state replaces any earlier choice and recomposes everything that reads
        // it.
        selectedOption.value = option
    }
}
