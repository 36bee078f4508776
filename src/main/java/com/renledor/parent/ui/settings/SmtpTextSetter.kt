/*
 * Setter callback that copies each string it receives into the wrapped text state.
 */
package com.renledor.parent.ui.settings

import androidx.compose.runtime.MutableState

class SmtpTextSetter(private val textState: MutableState<String>) : Function1<String, Unit> {
    public override fun invoke(it: String) {
                        textState.value = it
                    }
}
