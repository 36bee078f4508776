/*
 * Draws the parent settings page inside the scaffold padding and overlays a delete-account
 * confirmation dialog. The page body is built by ParentSettingsScreen10_1 from the same callbacks
 * and state, drawn inside PremiumBackground. The dialog is shown only while dialogState is true.
 * ParentSettingsScreen10_1_1_5_1_3_1 sets that flag to true, and every exit from the dialog sets
 * it back to false. Confirming is the only exit that also asks the view model to delete the
 * account, passing onSignOut as its callback.
 */
package com.renledor.parent.ui.settings

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.theme.error
import com.renledor.settings.ui.SettingsViewModel

// Kotlin lambda implementation
class ParentSettingsScreen10(
    private val scrollState: ScrollState,
    private val viewModel: SettingsViewModel,
    private val uiState: MutableState<SettingsUiState>,
    private val onBack: () -> Unit,
    private val onSetup: () -> Unit,
    private val context: Context,
    private val onFeedback: (String) -> Unit,
    private val onSupport: () -> Unit,
    private val onTermsClick: () -> Unit,
    private val onPrivacyClick: () -> Unit,
    private val dialogState: MutableState<Boolean>,
    private val onSignOut: () -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // The content lambda creates a fresh ParentSettingsScreen10_1 each time it recomposes,
        // passing the padding first, and invokes it with the lambda's own receiver so the body
        // draws inside the background's scope.
        PremiumBackground(
            content = { ParentSettingsScreen10_1(
                padding,
                scrollState,
                viewModel,
                uiState,
                onBack,
                onSetup,
                context,
                onFeedback,
                onSupport,
                onTermsClick,
                onPrivacyClick,
                dialogState,
                onSignOut
            )(this) }
        )

        // ── Delete Account Confirmation Dialog ──
        if (dialogState.value) {
            // onDismissRequest and Cancel use remembered lambdas that only clear the flag. The
            // confirm button clears the flag before calling deleteAccount, so the dialog leaves
            // the composition on the next recomposition while the deletion runs.
            AlertDialog(
                onDismissRequest = remember { { dialogState.value = false } },
                title = { ParentSettingsScreenKt.deleteAccountDialogTitle() },
                text = { ParentSettingsScreenKt.deleteWarningText() },
                confirmButton = {
                    Button(
                        onClick = {
                            dialogState.value = false
                            viewModel.deleteAccount(onSignOut)
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = error)
                    ) { ParentSettingsScreenKt.deletePermanentlyButtonLabel(this) }
                },
                dismissButton = {
                    TextButton(onClick = remember { { dialogState.value = false } }) { ParentSettingsScreenKt.cancelTextButtonLabel(this) }
                }
            )
        }
    }
}
