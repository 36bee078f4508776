/*
 * Closes a dropdown by writing false to the expanded state it was given.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState

internal class DismissSubjectMenu(
    private val expandedState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        expandedState.value = false
    }
}
