/*
 * Sets the shared visibility flag to false on each call and never sets it back to true.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState

internal class HideVisibleAction(
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
