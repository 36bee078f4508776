/*
 * Adds or removes one option in the multiple-select answer set, choosing by the selection flag
 * fixed at construction rather than the set's current contents.
 */
package com.renledor.restriction.ui

import androidx.compose.runtime.MutableState

internal class ToggleOptionAction(
    private val isSelected: Boolean,
    private val option: String,
    private val selectedOptionsState: MutableState<Set<String>>
) : Function0<Unit> {
    override fun invoke() {
          if (isSelected) selectedOptionsState.value = selectedOptionsState.value - option else selectedOptionsState.value = selectedOptionsState.value + option
    }
}
