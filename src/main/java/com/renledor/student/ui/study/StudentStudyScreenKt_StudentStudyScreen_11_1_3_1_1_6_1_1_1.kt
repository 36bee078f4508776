/*
 * Click handler that passes its captured minutes to viewModel.setDurationMinutes each time it
 * runs.
 */
package com.renledor.student.ui.study

internal class StudentStudyScreenKt_StudentStudyScreen_11_1_3_1_1_6_1_1_1(
    private val viewModel: StudentStudyViewModel,
    private val minutes: Int
) : Function0<Unit> {
    override operator fun invoke() {
        viewModel.setDurationMinutes(minutes)
    }
}
