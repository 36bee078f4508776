/*
 * Composable with no arguments that calls ParentSettingsScreen with the eight captured callbacks
 * and the view model. Because it needs no arguments, the screen can be stored and passed around as
 * a plain composable lambda.
 */
package com.renledor.parent.ui.settings

import androidx.compose.runtime.Composable
import com.renledor.settings.ui.SettingsViewModel

class ParentSettingsScreen11(private val onBack: () -> Unit, private val onEditEmail: () -> Unit, private val onPasswordChange: (String) -> Unit, private val onToggleNotifications: () -> Unit, private val onTermsClick: () -> Unit, private val onPrivacyClick: () -> Unit, private val onSignOut: () -> Unit, private val onDeleteAccount: () -> Unit, private val viewModel: SettingsViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position, and seven of the callbacks share the type () -> Unit.
        // Reordering parameters here or in ParentSettingsScreen would still compile but would
        // silently swap actions.
        ParentSettingsScreen(
            onBack, onEditEmail, onPasswordChange, onToggleNotifications,
            onTermsClick, onPrivacyClick, onSignOut, onDeleteAccount, viewModel
        )
    }
}
