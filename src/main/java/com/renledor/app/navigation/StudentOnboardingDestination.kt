/*
 * Shows the student onboarding screen for a back stack entry. When onboarding completes,
 * NavigateToStudentDashboard opens student_dashboard and removes role selection and everything
 * above it from history.
 */
package com.renledor.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renledor.student.ui.onboarding.StudentOnboardingScreen

internal class StudentOnboardingDestination(
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        StudentOnboardingScreen(
            onComplete = NavigateToStudentDashboard(navController)
        )
    }
}
