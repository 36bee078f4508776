/*
 * Writes the requested expanded value straight into the shared state, opening or closing the menu
 * to match.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState

internal class ChapterDropdownExpandedChange(
    private val expanded: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        expanded.value = value
    }
}
