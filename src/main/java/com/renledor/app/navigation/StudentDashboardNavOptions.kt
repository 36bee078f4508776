/*
 * Navigation options used when returning to student_dashboard from a new intent.
 */
package com.renledor.app.navigation

import androidx.navigation.NavOptionsBuilder

internal object StudentDashboardNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Pops entries above an existing student_dashboard entry but keeps it, because the pop is
        // not inclusive.
        builder.popUpTo("student_dashboard", StudentDashboardPopUpTo)
        // Prevents stacking a second copy when student_dashboard is already on top.
        builder.launchSingleTop = true
    }
}
