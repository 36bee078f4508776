package com.renledor.student.ui.study

/**
 * A class that acts as a lambda for handling the "Practice All Questions" switch.
 *
 * @param viewModel The ViewModel instance containing the action method.
 */
internal class PracticeAllQuestionsChange(
    private val viewModel: CustomPracticeSetupViewModel
) : (Boolean) -> Unit {

    /**
     * This is the core logic that gets executed when the switch's state changes.
     *
     * @param isChecked The new state of the switch.
     */
    override fun invoke(isChecked: Boolean) {
        // The switch's new value is passed through unchanged, with no check here.
        viewModel.setPracticeAllQuestions(isChecked)
    }
}
