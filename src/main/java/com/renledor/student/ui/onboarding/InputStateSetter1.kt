/*
 * Adapts a MutableState<String> into a (String) -> Unit callback that overwrites the state's
 * value.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.MutableState

class InputStateSetter1(
    private val inputState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        inputState.value = value
    }
}
