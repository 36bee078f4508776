/*
 * Shows the login screen as a navigation destination. Once login reports a role,
 * NavigateToDashboard opens that role's dashboard and removes welcome from the back stack.
 */
package com.renledor.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renledor.auth.ui.login.LoginScreen

internal class LoginDestination(
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        LoginScreen(
            navigateTo = NavigateToDashboard(navController)
        )
    }
}
