/*
 * Builds an option click handler that plays a text-handle haptic tick, then stores the chosen
 * option string as the current selection.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

fun selectOption(feedback: HapticFeedback, option: String, selectedOption: MutableState<String?>): () -> Unit =
    { feedback.performHapticFeedback(HapticFeedbackType.TextHandleMove); selectedOption.value = option }
