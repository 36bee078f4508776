/*
 * Callback that, in one call, first sets visibleState to false and then sets selectedState to
 * true.
 */
package com.renledor.student.ui.home

import androidx.compose.runtime.MutableState

internal class SetFalseAndTrue17(
    private val visibleState: MutableState<Boolean>,
    private val selectedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
        selectedState.value = true
    }
}
