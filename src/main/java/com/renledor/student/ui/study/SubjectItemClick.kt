package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState

internal class SubjectItemClick(
    private val viewModel: CustomPracticeSetupViewModel,
    private val subject: String,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // The selection reaches the view model first, then the menu closes.
        viewModel.selectSubject(subject)
        expanded.value = false
    }
}
