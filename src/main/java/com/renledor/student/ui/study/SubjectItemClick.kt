/*
 * Click handlers for subject menu items: each tells its view model which subject was picked, then
 * closes the menu by clearing the shared expanded state.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState

/**
 * There is one instance per menu item, and the subject is fixed when it is built.
 */
internal class SubjectItemClick(
    private val viewModel: CustomPracticeSetupViewModel,
    private val subject: String,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        viewModel.selectSubject(subject)
        expanded.value = false
    }
}

/**
 * The same click for the study tab's subject menu, which StudentStudyViewModel drives.
 */
internal class StudySubjectItemClick(
    private val viewModel: StudentStudyViewModel,
    private val subject: String,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.selectSubject(subject)
        expanded.value = false
    }
}
