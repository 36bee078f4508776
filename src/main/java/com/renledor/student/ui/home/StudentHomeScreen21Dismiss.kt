/*
 * Dismiss callback. Invoking it only sets dialogVisible to false.
 */
package com.renledor.student.ui.home

import androidx.compose.runtime.MutableState

class StudentHomeScreen21Dismiss(
  private val dialogVisible: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    dialogVisible.value = false
  }
}
