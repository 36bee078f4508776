/*
 * Sets the given boolean Compose state to false each time it is invoked.
 */
package com.renledor.student.ui.settings

import androidx.compose.runtime.MutableState

private class DisableToggleAction(private val state: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        state.value = false
    }
}
