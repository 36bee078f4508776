/*
 * Shows the parent onboarding screen for a back stack entry. When onboarding completes,
 * NavigateToParentDashboard opens parent_dashboard and removes role selection and everything above
 * it from history.
 */
package com.renledor.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renledor.parent.ui.onboarding.ParentOnboardingScreen

internal class ParentOnboardingDestination(
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        ParentOnboardingScreen(
            onOnboardingComplete = NavigateToParentDashboard(navController)
        )
    }
}
