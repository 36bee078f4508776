/*
 * Shows the parent curfew schedule screen, with its back action handled by the shared navigation
 * controller.
 */
package com.renledor.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renledor.parent.ui.schedule.ParentCurfewScheduleScreen

class CurfewScheduleRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Popping returns to whichever destination sits below this one on the stack.
        ParentCurfewScheduleScreen({ navController.popBackStack() })
    }
}
