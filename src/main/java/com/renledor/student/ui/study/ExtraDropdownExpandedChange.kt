/*
 * Stores the requested expanded value in the shared state, matching the (Boolean) -> Unit callback
 * shape.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState

internal class ExtraDropdownExpandedChange(
    private val expanded: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        expanded.value = value
    }
}
