/*
 * Shows the fluid glass screen and lets it go back by popping the navigation stack.
 */
package com.renledor.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renledor.app.ui.glass.FluidGlassScreen

class FluidGlassRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Back returns to the previous destination.
        FluidGlassScreen({ navController.popBackStack() })
    }
}
