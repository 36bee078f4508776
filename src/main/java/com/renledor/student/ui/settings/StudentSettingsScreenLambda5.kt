/*
 * Holds the student settings screen's state and callbacks and renders its body for a given
 * padding. invoke draws the settings content inside PremiumBackground, then adds up to two dialogs
 * on top: a wipe confirmation and an invite-code entry. Each dialog is driven by a MutableState
 * flag. The same flag objects go to the content as showDeleteDialog and showPromoDialog, so both
 * sides read and write one shared state. The invite dialog also shares dialogInviteCode and
 * dialogMessage between its text field, its status line and a coroutine launched on scope.
 */
package com.renledor.student.ui.settings

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.theme.ThemeController
import com.renledor.network.data.ProfileDto
import com.renledor.settings.ui.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The MutableState fields are the caller's own objects, not copies, so writes made here are
 * visible to the caller and to the content composable.
 */
internal class StudentSettingsScreenLambda5(
    private val scrollState: ScrollState,
    private val profileState: State<ProfileDto?>,
    private val onNavigateBack: () -> Unit,
    private val showEntryCodeDialog: MutableState<Boolean>,
    private val context: Context,
    private val themeController: ThemeController,
    private val onNavigateToPaymentSetup: () -> Unit,
    private val showConfirmDialog: MutableState<Boolean>,
    private val viewModel: SettingsViewModel,
    private val onLogout: () -> Unit,
    private val dialogMessage: MutableState<String>,
    private val scope: CoroutineScope,
    private val dialogInviteCode: MutableState<String>
)
{
/**
 * The dialogs are emitted after the background so they draw over it. Each appears only while its
 * flag's value is true, and reading .value makes this composition redraw when the flag flips.
 */
@Suppress("ComposableNaming")
@Composable
        operator fun invoke(paddingValues: PaddingValues) {
            // The content reads profileState.value, so a profile change recomposes it.
            PremiumBackground {
                // Callbacks are forwarded under the content's parameter names: onNavigateBack
                // becomes onSubscriptionClick, onNavigateToPaymentSetup becomes
                // onRestrictedAppsClick and onLogout becomes onSaveClick.
                StudentSettingsScreenContent(
                    padding = paddingValues,
                    scrollState = scrollState,
                    profileState = profileState,
                    onSubscriptionClick = onNavigateBack,
                    showPromoDialog = showEntryCodeDialog,
                    context = context,
                    themeController = themeController,
                    onRestrictedAppsClick = onNavigateToPaymentSetup,
                    showDeleteDialog = showConfirmDialog,
                    viewModel = viewModel,
                    onSaveClick = onLogout
                )
            }
            // RESET closes the dialog and wipes the data; onLogout runs once the wipe is done.
            // Dismissing or CANCEL only clears the flag and wipes nothing.
            if (showConfirmDialog.value) {
                AlertDialog(
                    onDismissRequest = { showConfirmDialog.value = false },
                    confirmButton = {
                        Button(
                            onClick = DeleteAccountAction(viewModel, onLogout, showConfirmDialog),
                            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
                        ) { Text("RESET", color = MaterialTheme.colorScheme.onPrimary) }
                    },
                    dismissButton = { TextButton(onClick = { showConfirmDialog.value = false }) { Text("CANCEL") } },
                    title = { Text("⚠️ DANGER: Permanent Wipe") },
                    text = { Text("This deletes all protection history and reset credentials.") }
                )
            }
            // Dismiss and CANCEL hide the dialog and clear dialogMessage but keep
            // dialogInviteCode, so earlier text is still in the field when the dialog reopens.
            if (showEntryCodeDialog.value) {
                AlertDialog(
                    onDismissRequest = {
                        showEntryCodeDialog.value = false
                        dialogMessage.value = ""
                    },
                    confirmButton = {
                        Button(
                            onClick = {
                                scope.launch {
                                    // This runs inside scope.launch, so the message changes after
                                    // the click handler returns. A blank or whitespace-only code
                                    // such as "  " sets the error text, and any other code clears
                                    // the message. The dialog stays open either way.
                                    dialogMessage.value =
                                        if (dialogInviteCode.value.isBlank()) "Invite code invalid or not found." else ""
                                }
                            }
                        ) { Text("CONFIRM") }
                    },
                    dismissButton = {
                        TextButton(onClick = {
                            showEntryCodeDialog.value = false
                            dialogMessage.value = ""
                        }) { Text("CANCEL") }
                    },
                    title = { Text("Enter Invite Code") },
                    text = {
                        Column {
                            Text("Paste the secret code provided by your parent.", style = MaterialTheme.typography.bodySmall)
                            Spacer(Modifier.height(16.dp))
                            // Each keystroke is written into dialogInviteCode, which the field
                            // reads back as its value, so the text lives in shared state rather
                            // than inside the field.
                            OutlinedTextField(
                                value = dialogInviteCode.value,
                                onValueChange = { dialogInviteCode.value = it },
                                label = { Text("Linking Code") },
                                modifier = Modifier.fillMaxWidth(),
                                placeholder = { Text("e.g. PARENT-123") }
                            )
                            // The status line and its 8 dp gap appear only for a non-empty
                            // message. Text beginning with "SUCCESS" uses the secondary color;
                            // anything else, including the blank-code error, uses the error color.
                            if (dialogMessage.value.isNotEmpty()) {
                                Spacer(Modifier.height(8.dp))
                                Text(
                                    text = dialogMessage.value,
                                    color = if (dialogMessage.value.startsWith("SUCCESS")) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.error,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    },
                    shape = RoundedCornerShape(28),
                    containerColor = MaterialTheme.colorScheme.surface
                )
            }
    }
}
