/*
 * Handles a syllabus item click: reports the option to the view model, then closes the menu.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState

internal class SyllabusOptionClick(
    private val viewModel: CustomPracticeSetupViewModel,
    private val option: String,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        viewModel.selectSyllabus(option)
        expanded.value = false
    }
}
