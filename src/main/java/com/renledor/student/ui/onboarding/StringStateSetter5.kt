/*
 * Writes each incoming string into the wrapped state, replacing its previous value.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.MutableState

private class StringStateSetter5(
    private val state: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}
