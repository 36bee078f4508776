/*
 * Carries the chosen stream, the chosen goal and the goal callback, and renders StepGoalSelection
 * from them.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.Composable

class StepGoalSelectionContent(
    private val title: String,
    private val selectedGoal: String,
    private val onGoalSelected: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        // The title property is what fills selectedStream, so the goal list is shown for that
        // value.
        StepGoalSelection(
            selectedStream = title,
            selectedGoal = selectedGoal,
            onGoalChange = onGoalSelected
        )
    }
}
