/*
 * Builds the first-link form shown while no child is linked. It shows the first six characters of
 * the parent's own id in upper case when that id is non-null. The typed student ID is kept in
 * local remembered state. The input holder, haptic feedback and onLinkChild are passed to
 * AddChildConfirmAction, whose result becomes the button's click handler. Link results come back
 * from the caller as linkSuccessMessage and linkError and are shown under the buttons, and the
 * WhatsApp button only forwards to onInviteWhatsApp.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp

/**
 * Link flow shown while the parent has no linked child: the parent's own code, a field for the
 * student's 6-character ID or full UUID, and a WhatsApp invite for a child without the app.
 */
@Composable
internal fun AddChildContent(
    currentUserId: String?,
    onLinkChild: (String) -> Unit,
    linkSuccessMessage: String?,
    linkError: String?,
    onInviteWhatsApp: () -> Unit
) {
    val haptic = LocalHapticFeedback.current
    // This is kept as a MutableState object rather than a delegated var, because the holder itself
    // is handed to AddChildConfirmAction.
    val studentIdInput = remember { mutableStateOf("") }
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Link your child", style = MaterialTheme.typography.titleLarge)
        Text(
            "Ask your child for the Student ID shown in their settings, then paste it here.",
            color = Color(0xFF94A3B8),
            style = MaterialTheme.typography.bodyMedium
        )
        // A null id hides this line. An id beginning "ab12cd" shows as "AB12CD".
        currentUserId?.let {
            Text("Your Parent ID: ${it.take(6).uppercase()}", style = MaterialTheme.typography.labelLarge)
        }
        OutlinedTextField(
            value = studentIdInput.value,
            onValueChange = { studentIdInput.value = it },
            label = ComposableSingletonsParentHomeScreenKt.`lambda#14`,
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Button(
            onClick = AddChildConfirmAction(haptic, onLinkChild, studentIdInput),
            modifier = Modifier.fillMaxWidth().height(52.dp),
            shape = RoundedCornerShape(16.dp),
            content = ComposableSingletonsParentHomeScreenKt.`lambda#15`
        )
        OutlinedButton(
            onClick = onInviteWhatsApp,
            modifier = Modifier.fillMaxWidth().height(52.dp),
            shape = RoundedCornerShape(16.dp),
            content = ComposableSingletonsParentHomeScreenKt.`lambda#16`
        )
        // Both messages can show at once. This composable only renders them; it never clears them.
        linkSuccessMessage?.let { Text(it, color = Color(0xFF10B981)) }
        linkError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
