/*
 * Click handler that asks the view model to sign out, running onSignOut from its callback.
 */
package com.renledor.student.ui.navigation

class SignOutAction(
    private val viewModel: StudentDashboardViewModel,
    private val onSignOut: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        viewModel.signOut { onSignOut() }
    }
}
