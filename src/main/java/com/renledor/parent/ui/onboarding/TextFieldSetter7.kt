/*
 * Writes every edit directly into the held state without any length check.
 */
package com.renledor.parent.ui.onboarding

import androidx.compose.runtime.MutableState

class TextFieldSetter7(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
