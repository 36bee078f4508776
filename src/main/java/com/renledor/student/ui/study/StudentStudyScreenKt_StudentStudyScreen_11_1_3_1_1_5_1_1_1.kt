/*
 * Click handler that passes its captured count to viewModel.setQuestionCount each time it runs.
 */
package com.renledor.student.ui.study

internal class StudentStudyScreenKt_StudentStudyScreen_11_1_3_1_1_5_1_1_1(
    private val viewModel: StudentStudyViewModel,
    private val count: Int
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.setQuestionCount(count)
    }
}
