/*
 * Callback that switches the held boolean state to false when invoked.
 */
package com.renledor.student.ui.home

import androidx.compose.runtime.MutableState

internal class SetFalse17(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
