/*
 * Shows the student app selection screen from settings as this navigation destination, calling it
 * without arguments.
 */
package com.renledor.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.renledor.student.ui.settings.StudentAppSelectionScreen

@Composable
fun RenleDorNavHostStudentAppSelection(backStackEntry: NavBackStackEntry) {
    StudentAppSelectionScreen()
}
