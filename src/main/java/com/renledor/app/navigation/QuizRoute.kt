/*
 * Shows the student quiz screen with a back action that pops the current destination off the
 * shared navigation stack.
 */
package com.renledor.app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renledor.student.ui.study.QuizScreen

class QuizRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        QuizScreen({ navController.popBackStack() })
    }
}
