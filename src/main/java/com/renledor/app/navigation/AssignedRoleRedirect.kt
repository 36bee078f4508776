package com.renledor.app.navigation

import androidx.navigation.NavHostController
import java.util.Locale

class AssignedRoleRedirect(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(assignedRole: String) {
        // Locale.ROOT keeps the match independent of the device locale.
        val upperRole = assignedRole.uppercase(Locale.ROOT)
        // New students and parents go through onboarding first; other roles go straight to their dashboard
        val route = if (upperRole == "STUDENT") {
            "student_onboarding"
        } else if (upperRole == "PARENT") {
            "parent_onboarding"
        } else {
            getDashboardRoute(assignedRole)
        }
        navController.navigate(route) {
            // Drops welcome and every screen above it, so back cannot return there.
            popUpTo("welcome") {
                inclusive = true
            }
        }
    }
}
