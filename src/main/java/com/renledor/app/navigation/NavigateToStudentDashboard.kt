/*
 * Opens student_dashboard, popping role_selection inclusively so back navigation cannot return to
 * role selection.
 */
package com.renledor.app.navigation

import androidx.navigation.NavHostController

internal class NavigateToStudentDashboard(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("student_dashboard", StudentRoleSelectionNavOptions)
    }
}
