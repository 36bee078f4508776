/*
 * Exposes the controller's navigate-up as a plain callable action.
 */
package com.renledor.app.navigation

import androidx.navigation.NavHostController

class NavigateUpAction(
    private val navController: NavHostController
) {
    operator fun invoke() {
        navController.navigateUp()
    }
}
