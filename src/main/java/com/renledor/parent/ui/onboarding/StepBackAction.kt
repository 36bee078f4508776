/*
 * Decrements the shared step state by one on each call.
 */
package com.renledor.parent.ui.onboarding

import androidx.compose.runtime.MutableState

class StepBackAction(private val state: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        state.value--
    }
}
