/*
 * Shows the welcome screen with three actions that push the login, role selection and fluid glass
 * routes.
 */
package com.renledor.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renledor.auth.ui.welcome.WelcomeScreen

class WelcomeRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Nothing is popped, so the welcome destination stays underneath each pushed route.
        WelcomeScreen({ navController.navigate("login") }, { navController.navigate("role_selection") }, { navController.navigate("fluid_glass") })
    }
}
