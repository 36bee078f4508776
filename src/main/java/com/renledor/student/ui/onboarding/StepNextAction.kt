/*
 * Action for the forward button that shares the step counter and seven form field states with the
 * screen. It reads the field values only when the last step is passed, so the save gets whatever
 * the states hold at that moment.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.MutableState

private class StepNextAction(
    private val totalSteps: Int,
    private val viewModel: StudentOnboardingViewModel,
    private val onComplete: () -> Unit,
    private val currentStep: MutableState<Int>,
    private val fullName: MutableState<String>,
    private val school: MutableState<String>,
    private val parentEmail: MutableState<String>,
    private val parentPhone: MutableState<String>,
    private val classCode: MutableState<String>,
    private val selectedGoal: MutableState<String>,
    private val selectedStream: MutableState<String>
) : () -> Unit {
    // Moves to the next step; on the last step saves the profile and finishes.
    override fun invoke() {
        // With totalSteps 4, steps 1–3 advance by one, while step 4 or any higher value saves
        // instead.
        if (currentStep.value < totalSteps) {
            currentStep.value = currentStep.value + 1
        } else {
            viewModel.saveStudentProfile(
                fullName.value,
                school.value,
                parentEmail.value,
                parentPhone.value,
                classCode.value,
                selectedGoal.value,
                selectedStream.value
            )
            // Runs only after saveStudentProfile has been called, so the caller finishes after the
            // save request.
            onComplete()
        }
    }
}
