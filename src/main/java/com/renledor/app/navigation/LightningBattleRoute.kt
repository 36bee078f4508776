/*
 * Shows the lightning battle screen and hands it a back action that removes the current
 * destination from the navigation stack.
 */
package com.renledor.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renledor.student.ui.battle.LightningBattleScreen

class LightningBattleRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        LightningBattleScreen({ navController.popBackStack() })
    }
}
