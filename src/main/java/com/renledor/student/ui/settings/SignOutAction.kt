/*
 * Forwards to the view model's signOut, handing over the caller's callback unchanged.
 */
package com.renledor.student.ui.settings

import com.renledor.settings.ui.SettingsViewModel

internal class SignOutAction(
    private val viewModel: SettingsViewModel,
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        viewModel.signOut(callback)
    }
}
