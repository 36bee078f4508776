/*
 * Confirm action for the study-goal dialog. It turns the typed text into minutes, plays haptic
 * feedback, passes the goal to the view model and then closes the dialog.
 */
package com.renledor.student.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class StudentHomeScreen22Confirm(
  private val haptics: HapticFeedback,
  private val viewModel: StudentHomeViewModel,
  private val inputState: MutableState<String>,
  private val dialogVisible: MutableState<Boolean>,
) : Function0<Unit> {
  /**
   * Numbers outside the allowed range are clamped: "3" becomes 5, and "999" becomes 720.
   */
  override fun invoke() {
    // Falls back to 60 minutes when the input is not a number
    val minutes = inputState.value.toIntOrNull()?.coerceIn(5, 720) ?: 60
    haptics.performHapticFeedback(HapticFeedbackType(0))
    viewModel.updateDailyStudyGoal(minutes)
    // The dialog closes only after updateDailyStudyGoal has been called.
    dialogVisible.value = false
  }
}
