/*
 * Forwards the given integer unchanged to the view model's finishQuiz.
 */
package com.renledor.student.ui.study

internal class FinishQuizIndexAction(
    private val viewModel: StudentStudyViewModel
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        viewModel.finishQuiz(p1)
    }
}
