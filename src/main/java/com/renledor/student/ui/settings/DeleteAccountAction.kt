/*
 * Closes the confirmation dialog, then asks the view model to delete the account, passing the
 * caller's callback through unchanged.
 */
package com.renledor.student.ui.settings

import androidx.compose.runtime.MutableState
import com.renledor.settings.ui.SettingsViewModel

internal class DeleteAccountAction(
    private val viewModel: SettingsViewModel,
    private val callback: () -> Unit,
    private val dialogState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        dialogState.value = false
        viewModel.deleteAccount(callback)
    }
}
