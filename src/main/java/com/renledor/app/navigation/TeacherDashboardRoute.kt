/*
 * Adapts the teacher dashboard scaffold, with its optional window size class, into a navigation
 * destination. Its exit resets the stack to welcome, and its upgrade action pushes the paywall
 * route.
 */
package com.renledor.app.navigation

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renledor.teacher.ui.navigation.TeacherDashboardScaffold

class TeacherDashboardRoute(
    private val windowSizeClass: WindowSizeClass?,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        TeacherDashboardScaffold(
            windowSizeClass = windowSizeClass,
            onExitToLauncher = {
                navController.navigate("welcome") {
                    // The inclusive pop of the graph id removes every entry, leaving welcome
                    // alone, so Back cannot reach the teacher dashboard again.
                    popUpTo(navController.graph.id) { inclusive = true }
                }
            },
            onNavigateToUpgrade = {
                navController.navigate("paywall")
            }
        )
    }
}
