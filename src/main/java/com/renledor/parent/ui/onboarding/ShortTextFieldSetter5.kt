/*
 * Accepts edits up to six characters; anything longer is dropped, keeping the earlier value
 * intact.
 */
package com.renledor.parent.ui.onboarding

import androidx.compose.runtime.MutableState

class ShortTextFieldSetter5(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value.length <= 6) {
            state.value = value
        }
    }
}
