package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState

internal class SubjectItemClick(
    private val viewModel: StudentStudyViewModel,
    private val subject: String,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Records the chosen subject in the view model, then closes the menu.
     */
    override fun invoke() {
        viewModel.selectSubject(subject)
        expanded.value = false
    }
}
