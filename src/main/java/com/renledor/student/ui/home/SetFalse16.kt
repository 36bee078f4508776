/*
 * Callback that sets its shared boolean flag to false on every call.
 */
package com.renledor.student.ui.home

import androidx.compose.runtime.MutableState

internal class SetFalse16(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
