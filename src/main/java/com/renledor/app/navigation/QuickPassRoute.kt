/*
 * Shows the parent quick pass screen, giving it a back action that pops the current destination
 * from the navigation stack.
 */
package com.renledor.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renledor.parent.ui.requests.ParentQuickPassScreen

class QuickPassRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        ParentQuickPassScreen({ navController.popBackStack() })
    }
}
