/*
 * Start handler for a configured custom practice: it plays a text-handle-move haptic pulse, then
 * asks viewModel to start the practice with its current settings.
 */
package com.renledor.student.ui.study

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class StudentStudyScreenKt_StudentStudyScreen_11_1_3_1_1_7(
    private val hapticFeedback: HapticFeedback,
    private val viewModel: StudentStudyViewModel
) : Function0<Unit> {
    override operator fun invoke() {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        viewModel.startConfiguredCustomPractice()
    }
}
