/*
 * Handler for a preset tap. It plays haptic feedback and then replaces the typed input with the
 * fixed minutes value as text, so 45 becomes "45".
 */
package com.renledor.student.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class StudentHomeScreen22Feedback(
  private val haptics: HapticFeedback,
  private val minutes: Int,
  private val inputState: MutableState<String>,
) : Function0<Unit> {
  override fun invoke() {
    haptics.performHapticFeedback(HapticFeedbackType(9))
    inputState.value = minutes.toString()
  }
}
