/*
 * Labels the forward button in a row from the shared current-step state.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class NextButtonLabel(
    private val totalSteps: Int,
    private val currentStep: MutableState<Int>
) {
    @Composable
    fun RowScope.invoke() {
        // Finish shows only when the step equals totalSteps: with 4 steps, step 4 reads Finish and
        // steps 1–3 read Next.
        Text(if (currentStep.value == totalSteps) "Finish" else "Next")
    }
}
