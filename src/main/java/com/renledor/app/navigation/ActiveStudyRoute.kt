/*
 * Wraps the active study screen as a navigation destination. When the student exits study mode, it
 * clears the stored active session and sets the parent allowance to zero. It then replaces the
 * whole back stack with the student dashboard.
 */
package com.renledor.app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renledor.database.manager.SettingsManager
import com.renledor.student.ui.study.ActiveStudyScreen
import kotlinx.coroutines.launch

class ActiveStudyRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val context = LocalContext.current
        // Keyed on the context, so the same SettingsManager survives recomposition and is rebuilt
        // only when the context changes.
        val settingsManager = remember(context) { SettingsManager(context) }
        val coroutineScope = rememberCoroutineScope()

        ActiveStudyScreen(
            onExitStudyMode = {
                coroutineScope.launch {
                    // Navigation waits for both writes: leaving this screen cancels its scope.
                    settingsManager.setActiveSessionState(null)
                    settingsManager.setParentAllowance(0)
                    navController.navigate("student_dashboard") {
                        // Clearing the whole graph keeps Back from reopening
                        // the finished session.
                        popUpTo(navController.graph.id) {
                            inclusive = true
                        }
                        // If the dashboard is already on top, launchSingleTop keeps a second copy
                        // from being stacked.
                        launchSingleTop = true
                    }
                }
            }
        )
    }
}
