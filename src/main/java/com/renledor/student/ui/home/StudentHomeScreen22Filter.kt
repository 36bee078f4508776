package com.renledor.student.ui.home

import androidx.compose.runtime.MutableState

class StudentHomeScreen22Filter(
  private val inputState: MutableState<String>,
) : Function1<String, Unit> {
  /**
   * Pasting "1a2b34" keeps "123", and empty input stays empty.
   */
  override fun invoke(it: String) {
    // Keep only digits, at most three of them
    inputState.value = it.filter { char: Char ->
        char.isDigit()
    }.take(3)
  }
}
