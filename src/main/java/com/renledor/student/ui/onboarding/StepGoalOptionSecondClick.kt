/*
 * Holds a fixed goal and passes it to onGoalSelected each time it is invoked.
 */
package com.renledor.student.ui.onboarding

class StepGoalOptionSecondClick(
    private val onGoalSelected: (String) -> Unit,
    private val goal: String
) : () -> Unit {

    override fun invoke() {
        onGoalSelected(goal)
    }
}
