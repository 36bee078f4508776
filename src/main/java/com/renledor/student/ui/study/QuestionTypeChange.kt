package com.renledor.student.ui.study

/**
 * A class that acts as a lambda for handling a question type checkbox.
 */
internal class QuestionTypeChange(
    private val allQuestionsSelected: Boolean,
    private val viewModel: CustomPracticeSetupViewModel,
    private val questionType: String
) : (Boolean) -> Unit {
    /**
     * The checkbox's new value is ignored; toggleQuestionType flips the type's current state.
     */
    override fun invoke(value: Boolean) {
        // allQuestionsSelected is fixed when this instance is built. While it is true, every click
        // is dropped.
        if (!allQuestionsSelected) {
            viewModel.toggleQuestionType(questionType)
        }
    }
}
