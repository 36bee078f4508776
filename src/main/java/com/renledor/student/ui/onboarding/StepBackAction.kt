/*
 * Moves the shared step state back by one each time it is invoked.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.MutableState

private class StepBackAction(
    private val state: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        state.value = state.value - 1
    }
}
