/*
 * A callback object whose invoke does nothing and returns Unit.
 */
package com.renledor.student.ui.home

object StudentHomeScreen2 : Function0<Unit> {
  override fun invoke() {
  }
}
