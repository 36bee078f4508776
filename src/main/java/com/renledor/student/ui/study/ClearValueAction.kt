/*
 * Sets a shared Compose state back to null each time it is invoked.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState

internal class ClearValueAction(
    private val state: MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
