/*
 * Writes each value the dropdown box requests straight into the shared expanded state, with no
 * checks.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState

/**
 * Lambda forwarder for [ExposedDropdownMenuBox.onExpandedChange].
 */
internal class ExpandedChangeHandler(
    private val expanded: MutableState<Boolean>,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        expanded.value = value
    }
}
