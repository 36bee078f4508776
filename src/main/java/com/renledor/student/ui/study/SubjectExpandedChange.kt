package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState

/**
 * `onExpandedChange` handler of the subject dropdown: stores the requested
 * expanded state.
 */
internal class SubjectExpandedChange(
    private val expanded: MutableState<Boolean>,
) : (Boolean) -> Unit {

    /**
     * No filtering: the box's requested value, open or closed, is stored directly.
     */
    override fun invoke(value: Boolean) {
        expanded.value = value
    }
}
