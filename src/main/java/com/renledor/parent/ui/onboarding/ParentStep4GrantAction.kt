package com.renledor.parent.ui.onboarding

import androidx.compose.runtime.MutableState

/**
 * Click action in ParentStep4Permissions that shows the dialog.
 */
internal class ParentStep4GrantAction(
    private val showRestrictedDialog: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        // Setting true again while the dialog is showing has no effect.
        showRestrictedDialog.value = true
    }
}
