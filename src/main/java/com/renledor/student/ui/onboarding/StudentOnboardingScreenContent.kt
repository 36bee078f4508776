/*
 * Composable wrapper that passes its stored view model and completion callback to
 * StudentOnboardingScreen when invoked.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.Composable

private class StudentOnboardingScreenContent(
    private val viewModel: StudentOnboardingViewModel,
    private val onComplete: () -> Unit
) {
    @Composable
    fun invoke() {
        StudentOnboardingScreen(viewModel, onComplete)
    }
}
