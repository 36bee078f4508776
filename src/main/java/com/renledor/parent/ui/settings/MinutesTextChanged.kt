/*
 * Text-field change callback that stores each new minutes string in the shared state.
 */
package com.renledor.parent.ui.settings

import androidx.compose.runtime.MutableState

class MinutesTextChanged(private val textState: MutableState<String>) : Function1<String, Unit> {
    public override fun invoke(it: String) {
        textState.value = it
    }
}
