package com.renledor.student.ui.settings

import androidx.compose.runtime.MutableState

import com.renledor.settings.ui.SettingsViewModel

internal class DeleteConfirmAction(
    private val viewModel: SettingsViewModel,
    private val callback: () -> Unit,
    private val dialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Hiding the dialog first means it closes even if deleteAccount throws.
        dialogState.value = false
        viewModel.deleteAccount(callback)
    }
}
