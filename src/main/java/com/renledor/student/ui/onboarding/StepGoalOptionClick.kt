/*
 * Binds one goal string to the selection callback, so a click reports that goal.
 */
package com.renledor.student.ui.onboarding

class StepGoalOptionClick(
    private val onGoalSelected: (String) -> Unit,
    private val goal: String
) : () -> Unit {

    override fun invoke() {
        onGoalSelected(goal)
    }
}
