package com.renledor.student.ui.navigation

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * The "student_dashboard" destination: the dashboard scaffold with its exits wired to the app's
 * routes.
 */
@Composable
fun StudentDashboardScreen(
    windowSizeClass: WindowSizeClass?,
    navController: NavHostController,
    selectedTab: StudentTab = StudentTab.HOME
) {
    StudentDashboardScaffold(
        selectedTab = selectedTab,
        windowSizeClass = windowSizeClass,
        onLogout = {
            // The whole back stack goes, so Back from "welcome" can't return to the dashboard.
            navController.navigate("welcome") {
                popUpTo(navController.graph.startDestinationId) { inclusive = true }
            }
        },
        onUpgrade = { navController.navigate("paywall") },
        onNavigateToQuiz = { filename -> navController.navigate("quiz/$filename") },
        onNavigateToAppSelection = { navController.navigate("student_app_selection") },
        onNavigateToLeaderboard = { navController.navigate("student_leaderboard") },
        onNavigateToLightningBattle = { navController.navigate("lightning_battle") }
    )
}
