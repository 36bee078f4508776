/*
 * Shows the signup screen for the role given in the back stack entry's arguments. It passes
 * AssignedRoleRedirect, built on the same controller, as the navigation callback.
 */
package com.renledor.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renledor.auth.ui.signup.SignupScreen

internal class SignupDestination(
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // Falls back to "STUDENT" when the entry has no arguments bundle or no role string. For
        // example, a missing bundle gives "STUDENT".
        val role = backStackEntry.arguments?.getString("role") ?: "STUDENT"
        SignupScreen(
            role = role,
            navigateTo = AssignedRoleRedirect(navController)
        )
    }
}
