/*
 * A click handler object that hides the quick pass dialog by setting its shared flag false.
 */
package com.renledor.restriction.ui

import androidx.compose.runtime.MutableState

// Closes the quick pass dialog
internal class RestrictedAppEarnScreenLambda4221(
  private val showQuickPassDialog: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    showQuickPassDialog.value = false
  }
}
