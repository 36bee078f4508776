/*
 * Renders the teacher's roster from TeacherHomeViewModel's state and lets the teacher link a
 * student by UID through a dialog. ClassManagementScreen collects viewModel.state and lists each
 * linked student with a View button. It also shows any linkSuccessMessage or error the view model
 * holds. The dialog's Link button passes the typed UID to viewModel.inviteStudent and closes the
 * dialog. LinkStudentDialog owns the typed UID only while it is shown, and its share button calls
 * shareStudentInvite, which targets the com.whatsapp package first and falls back to a system
 * chooser.
 */
package com.renledor.teacher.ui.classes

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.components.liquidGlass
import com.renledor.teacher.ui.home.TeacherHomeViewModel

/**
 * The teacher's class roster: the linked students, linking one more by UID, and an invite to share.
 * Classes themselves are not stored yet, so "Create New Class" only gives haptic feedback.
 */
@Composable
fun ClassManagementScreen(
    onViewStudent: () -> Unit = {},
    viewModel: TeacherHomeViewModel = hiltViewModel()
) {
    // Collecting as state recomposes the screen on every emission, so a new roster or link result
    // appears without a manual refresh.
    val uiState by viewModel.state.collectAsState()
    // Plain remember, so the open flag resets if the activity is recreated; it is cleared both
    // after a link and on dismissal.
    var showLinkDialog by remember { mutableStateOf(false) }
    val haptics = LocalHapticFeedback.current

    PremiumBackground {
        // The top-only inner padding in TeacherDashboardScaffold lets content run under the
        // floating bar, so the 120dp bottom padding keeps the last student row scrollable above
        // it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 120.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text("My Classes", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)

            Button(
                onClick = { showLinkDialog = true },
                modifier = Modifier.fillMaxWidth(),
                content = addStudentViaUidButtonContent
            )
            Button(
                onClick = { haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove) },
                modifier = Modifier.fillMaxWidth(),
                content = createNewClassButtonContent
            )

            // The success message and the error are separate nullable fields, so both can show at
            // once; each stays only while the view model keeps it non-null.
            uiState.linkSuccessMessage?.let { Text(it, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold) }
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error, fontWeight = FontWeight.Bold) }

            Text("Linked Students", style = MaterialTheme.typography.titleLarge)
            // The hint and the loop below are independent: an empty list renders only the hint, a
            // non-empty one only the rows.
            if (uiState.linkedStudents.isEmpty()) {
                Text("No students linked yet.", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            uiState.linkedStudents.forEach { student ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .liquidGlass(RoundedCornerShape(16.dp))
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        // A blank first name falls back to the part of the e-mail before the first
                        // "@"; an e-mail with no "@" is shown whole, because substringBefore
                        // returns the whole string when the delimiter is missing.
                        Text(student.firstName.ifBlank { student.email.substringBefore("@") }, fontWeight = FontWeight.Bold)
                        Text(student.email, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                    }
                    // Every row calls the same onViewStudent with no argument, so the callee gets
                    // no student identity.
                    Button(onClick = onViewStudent, content = viewButtonContent)
                }
            }
        }
    }

    // AlertDialog opens in its own window, so composing it outside PremiumBackground does not
    // affect the roster's layout.
    if (showLinkDialog) {
        // The dialog closes at once without waiting for inviteStudent; the outcome arrives later
        // through linkSuccessMessage or error.
        LinkStudentDialog(
            onLink = { uid ->
                viewModel.inviteStudent(uid)
                showLinkDialog = false
            },
            onDismiss = { showLinkDialog = false }
        )
    }
}

/**
 * Asks for a student's UID (the full id or the 6-character short one) and sends the link invite.
 */
@Composable
private fun LinkStudentDialog(onLink: (String) -> Unit, onDismiss: () -> Unit) {
    // Remembered inside the dialog, so the field starts empty each time the dialog is reopened.
    var uid by remember { mutableStateOf("") }
    // Captured during composition because shareStudentInvite is a plain function and needs a
    // Context to start activities.
    val context = LocalContext.current

    AlertDialog(
        onDismissRequest = onDismiss,
        title = linkStudentDialogTitle,
        text = {
            Column {
                // Trimming on each edit drops spaces pasted around a UID, and input of only spaces
                // leaves the field empty, which keeps Link disabled.
                OutlinedTextField(
                    value = uid,
                    onValueChange = { uid = it.trim() },
                    label = studentUidFieldLabel,
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(Modifier.height(16.dp))
                OutlinedButton(
                    onClick = { shareStudentInvite(context) },
                    modifier = Modifier.fillMaxWidth(),
                    content = inviteViaWhatsAppButtonContent
                )
            }
        },
        confirmButton = {
            Button(onClick = { onLink(uid) }, enabled = uid.isNotBlank(), content = linkStudentButtonContent)
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = cancelButtonContent)
        }
    )
}

/**
 * Sends the invite text to WhatsApp, or through the system share sheet when WhatsApp is missing.
 */
private fun shareStudentInvite(context: Context) {
    val text = "Hi! I'm your teacher on RenleDor. Please install the app and send me the 6-digit UID from your RenleDor Settings so I can link your account."
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    // Restricting the intent to one package makes startActivity throw ActivityNotFoundException
    // when that app is not installed, which sends control into the catch.
    intent.setPackage("com.whatsapp")
    intent.putExtra(Intent.EXTRA_TEXT, text)
    try {
        context.startActivity(intent)
    } catch (_: Exception) {
        // The fallback builds a fresh intent without setPackage, so any app accepting plain text
        // can take it.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        // createChooser shows the picker even when the user has set a default app for ACTION_SEND.
        context.startActivity(Intent.createChooser(shareIntent, "Invite via"))
    }
}
