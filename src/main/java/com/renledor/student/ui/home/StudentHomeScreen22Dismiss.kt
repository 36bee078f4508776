/*
 * Dismiss callback that closes the dialog by setting dialogVisible to false.
 */
package com.renledor.student.ui.home

import androidx.compose.runtime.MutableState

class StudentHomeScreen22Dismiss(
  private val dialogVisible: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    dialogVisible.value = false
  }
}
