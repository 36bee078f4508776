/*
 * Closes the subject menu on dismissal by setting the shared expanded flag to false.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState

internal class SubjectDropdownDismiss(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
