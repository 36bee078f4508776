/*
 * Navigates to the route getDashboardRoute returns for a role, popping welcome and everything
 * above it.
 */
package com.renledor.app.navigation

import androidx.navigation.NavHostController

internal class NavigateToDashboard(
    private val navController: NavHostController
) : (String) -> Unit {
    override fun invoke(role: String) {
        navController.navigate(getDashboardRoute(role), WelcomeNavOptions)
    }
}
