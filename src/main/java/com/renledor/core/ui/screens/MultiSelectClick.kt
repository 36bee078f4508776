/*
 * Handles a tap on one choice by playing a haptic tick, deriving a new set from selectedOptions,
 * and storing it in answerState as a comma-separated string.
 */
package com.renledor.core.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import kotlin.Unit
import kotlin.jvm.functions.Function0

internal class MultiSelectClick(private val haptic: HapticFeedback, private val isMultiSelect: Boolean, private val selectedOptions: Set<String>, private val option: String, private val answerState: MutableState<String>) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        // Toggle the option within the current selection
        val newSelection =
            if (isMultiSelect) {
                selectedOptions - option
            } else {
                selectedOptions + option
            }
        // Set plus and minus ignore duplicates and absent items, and joining keeps iteration
        // order, so {A, B} plus C is stored as "A,B,C".
        answerState.value =
            newSelection.joinToString(",")
    }
}
