/*
 * Confirm callback that sets dialogVisible to false first and then sets confirmVisible to true.
 */
package com.renledor.student.ui.home

import androidx.compose.runtime.MutableState

class StudentHomeScreen19Confirm(
  private val dialogVisible: MutableState<Boolean>,
  private val confirmVisible: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    dialogVisible.value = false
    confirmVisible.value = true
  }
}
