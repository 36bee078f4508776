package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState

internal class HideDialogAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    /**
     * Sets the flag to false; no effect if it is already false.
     */
    override fun invoke() {
        state.value = false
    }
}
