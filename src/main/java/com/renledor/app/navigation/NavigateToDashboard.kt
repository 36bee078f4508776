package com.renledor.app.navigation

import androidx.navigation.NavHostController

internal class NavigateToDashboard(
    private val navController: NavHostController
) : (String) -> Unit {
    override fun invoke(role: String) {
        // The route depends on role; WelcomeNavOptions drops welcome and everything above it.
        navController.navigate(getDashboardRoute(role), WelcomeNavOptions)
    }
}

/**
 * Role -> dashboard route, shared by the splash, log-in and sign-up redirects. Matching is
 * case-insensitive: "parent" and "Parent" both reach the parent dashboard. "paywall" (the splash's
 * expired free trial) reaches the paywall; any other unrecognised role, including an empty one,
 * falls back to the student dashboard.
 */
internal fun getDashboardRoute(role: String): String {
    return when (role.uppercase()) {
        "STUDENT" -> "student_dashboard"
        "PARENT" -> "parent_dashboard"
        "TEACHER" -> "teacher_dashboard"
        "ADMIN" -> "admin_dashboard"
        "PAYWALL" -> "paywall"
        else -> "student_dashboard"
    }
}
