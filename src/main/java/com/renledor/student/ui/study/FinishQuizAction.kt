package com.renledor.student.ui.study

/**
 * Adapts a two-argument callback to finishQuiz, which takes a single Int.
 */
internal class FinishQuizAction(
    private val viewModel: StudentStudyViewModel
) : (Int, Int) -> Unit {
    // Only the first argument is passed on; the second is ignored.
    override fun invoke(index: Int, score: Int) {
        viewModel.finishQuiz(index)
    }
}
