/*
 * Click handler that asks the view model to sign out and passes onSignedOut along as the callback
 * the view model receives.
 */
package com.renledor.parent.ui.settings

import com.renledor.settings.ui.SettingsViewModel

class ParentSettingsScreen10_1_1_6(private val viewModel: SettingsViewModel, private val onSignedOut: () -> Unit) : () -> Unit {
    override fun invoke() { viewModel.signOut(onSignedOut) }
}
