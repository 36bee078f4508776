/*
 * Shows the role selection screen and moves on to signup for whichever role the user picks.
 */
package com.renledor.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renledor.auth.ui.roleselection.RoleSelectionScreen

class RoleSelectionRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // A role R becomes the route signup/R, and this screen stays on the stack beneath it.
        RoleSelectionScreen({ role -> navController.navigate("signup/" + role) })
    }
}
