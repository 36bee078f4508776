package com.renledor.student.ui.settings

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.renledor.core.ui.theme.error
import com.renledor.settings.ui.SettingsViewModel

/**
 * Content for the delete confirmation. Its click action is a new DeleteConfirmAction on every
 * recomposition, which hides visibleState and then deletes the account, running onConfirm after.
 */
internal class DeleteConfirmButton(
    private val viewModel: SettingsViewModel,
    private val onConfirm: () -> Unit,
    private val visibleState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Button(
            onClick = DeleteConfirmAction(viewModel, onConfirm, visibleState),
            colors = ButtonDefaults.buttonColors(containerColor = error),
            content = DeletePermanentlyButtonLambda.content
        )
    }
}
