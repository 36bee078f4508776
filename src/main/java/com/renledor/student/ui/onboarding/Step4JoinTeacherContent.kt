/*
 * Carries the teacher code and its change callback, and renders Step4JoinTeacher with them when
 * invoked.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.Composable

class Step4JoinTeacherContent(
    private val teacherCode: String,
    private val onTeacherCodeChange: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        Step4JoinTeacher(
            classCode = teacherCode,
            onClassCodeChange = onTeacherCodeChange
        )
    }
}
