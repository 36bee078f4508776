/*
 * Lets a text field's change callback write straight into the given MutableState<String>.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.MutableState

class InputStateSetter3(
    private val inputState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        inputState.value = value
    }
}
