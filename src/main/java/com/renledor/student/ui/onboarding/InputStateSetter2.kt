/*
 * Turns a String MutableState into a setter callback, so each call replaces the held text.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.MutableState

class InputStateSetter2(
    private val inputState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(value: String) {
        inputState.value = value
    }
}
