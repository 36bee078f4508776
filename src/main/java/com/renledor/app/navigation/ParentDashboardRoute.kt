package com.renledor.app.navigation

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renledor.parent.ui.navigation.ParentDashboardScaffold

/**
 * Each callback maps a dashboard action to a route; a route string with no matching destination
 * makes navigate throw.
 */
class ParentDashboardRoute(
    private val windowSizeClass: WindowSizeClass?,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
    ParentDashboardScreen(windowSizeClass, navController)
    }
}

/**
 * The parent_dashboard destination: the PIN-gated parent dashboard, with its exits mapped to the
 * host's routes.
 */
@Composable
fun ParentDashboardScreen(
    windowSizeClass: WindowSizeClass?,
    navController: NavHostController
) {
    ParentDashboardScaffold(
        windowSizeClass = windowSizeClass,
        onExitToLauncher = {
            navController.navigate("welcome") {
                // Popping the whole graph leaves "welcome" alone on the stack, so
                // Back cannot return to the parent dashboard.
                popUpTo(navController.graph.id) { inclusive = true }
            }
        },
        onNavigateToUpgrade = {
            navController.navigate("paywall")
        },
        onNavigateToCurfews = {
            navController.navigate("parent_curfews")
        },
        onNavigateToQuickPass = {
            navController.navigate("parent_quick_pass")
        }
    )
}
