/*
 * Function object whose invoke stores the incoming string in the wrapped MutableState.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.MutableState

class InputStateSetter4(
    private val inputState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        inputState.value = value
    }
}
