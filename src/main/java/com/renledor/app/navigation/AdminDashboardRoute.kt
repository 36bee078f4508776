/*
 * Adapts the admin dashboard scaffold into a navigation destination. Its settings action resets
 * the whole stack to the welcome route, and its navigate callback pushes the paywall route on top
 * of the dashboard.
 */
package com.renledor.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renledor.admin.ui.navigation.AdminDashboardScaffold

class AdminDashboardRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        AdminDashboardScaffold(
            onSettingsAction = {
                navController.navigate("welcome") {
                    // Clearing the whole graph keeps Back from reopening the admin
                    // dashboard after exit.
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            },
            onNavigate = {
                navController.navigate("paywall")
            }
        )
    }
}
