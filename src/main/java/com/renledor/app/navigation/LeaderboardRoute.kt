/*
 * Shows the student leaderboard with two actions: going back, and opening the lightning battle
 * route.
 */
package com.renledor.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renledor.student.ui.leaderboard.StudentLeaderboardScreen

class LeaderboardRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // The battle route is pushed on top, so going back from it returns here.
        StudentLeaderboardScreen({ navController.popBackStack() }, { navController.navigate("lightning_battle") })
    }
}
