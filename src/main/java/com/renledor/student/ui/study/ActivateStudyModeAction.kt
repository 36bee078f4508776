/*
 * Sets the shared visible flag to false first, then calls the view model's activateStudyMode, on
 * every invocation.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState

internal class ActivateStudyModeAction(
    private val viewModel: StudentStudyViewModel,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
        viewModel.activateStudyMode()
    }
}
