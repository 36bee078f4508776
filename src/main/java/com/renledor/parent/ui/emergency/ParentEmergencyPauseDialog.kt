/*
 * Lets a parent suspend all restrictions for 15, 30 or 60 minutes, or end a running suspension
 * early. The pause end time is read from SettingsManager.emergencyPauseUntilMs, and the pause
 * counts as active when that instant lies after the clock at composition. The active flag switches
 * both the dialog body and the confirm button between a start form and a resume action. Starting
 * requires verifyParentPin to accept the trimmed PIN before setEmergencyPause stores now plus the
 * chosen minutes, while resuming calls clearEmergencyPause with no PIN. Both paths call onDismiss
 * only after the settings call returns.
 */
package com.renledor.parent.ui.emergency

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.renledor.database.manager.SettingsManager
import kotlinx.coroutines.launch

/**
 * Emergency pause of every restriction for a chosen time, behind the parent's master PIN. While a
 * pause runs, the dialog offers to resume the restrictions at once.
 */
@Composable
fun ParentEmergencyPauseDialog(
    settingsManager: SettingsManager,
    onDismiss: () -> Unit
) {
    val scope = rememberCoroutineScope()
    // Before the flow's first emission the initial value 0L is used, so the dialog opens in the
    // start form.
    val pausedUntil by settingsManager.emergencyPauseUntilMs.collectAsState(0L)
    // Both values are epoch milliseconds. For example, an end time ten minutes ahead gives true,
    // and 0L or any past instant gives false.
    val isPaused = pausedUntil > System.currentTimeMillis()
    var pin by remember { mutableStateOf("") }
    // This defaults to 30, so one chip is selected from the start. It is only ever assigned values
    // from the chip list.
    var minutes by remember { mutableIntStateOf(30) }
    var pinError by remember { mutableStateOf<String?>(null) }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                Text("Emergency Pause", fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                IconButton(onClick = onDismiss, content = closeIconLambda)
            }
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                if (isPaused) {
                    Surface(color = Color(0xFF10B981).copy(alpha = 0.12f), shape = MaterialTheme.shapes.medium) {
                        pausedMessageLambda()
                    }
                } else {
                    Text("Pause all app restrictions for:", style = MaterialTheme.typography.bodyMedium)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Each chip is selected when it equals minutes, and minutes only takes
                        // these values, so exactly one chip is highlighted.
                        listOf(15, 30, 60).forEach { option ->
                            FilterChip(
                                selected = minutes == option,
                                onClick = { minutes = option },
                                label = { Text("$option min") }
                            )
                        }
                    }
                    // Any edit clears pinError, which removes the red state until the next failed
                    // attempt.
                    OutlinedTextField(
                        value = pin,
                        onValueChange = { pin = it; pinError = null },
                        label = masterPinLabelLambda,
                        leadingIcon = lockIconLambda,
                        singleLine = true,
                        isError = pinError != null,
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                        modifier = Modifier.fillMaxWidth()
                    )
                    pinError?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
                }
            }
        },
        confirmButton = {
            if (isPaused) {
                Button(
                    onClick = {
                        scope.launch {
                            // Resuming asks for no PIN, and the dialog closes only after the clear
                            // call returns.
                            settingsManager.clearEmergencyPause()
                            onDismiss()
                        }
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF10B981)),
                    content = resumeAllButtonLambda
                )
            } else {
                Button(
                    onClick = {
                        scope.launch {
                            // The pause starts only with the right master PIN.
                            if (settingsManager.verifyParentPin(pin.trim())) {
                                // minutes * 60_000L is a Long product. For example, 30 minutes
                                // adds 1_800_000 ms to the current time.
                                settingsManager.setEmergencyPause(System.currentTimeMillis() + minutes * 60_000L)
                                onDismiss()
                            } else {
                                // On a wrong PIN the dialog stays open and the typed PIN is kept,
                                // unlike the dashboard gate, which empties it.
                                pinError = "Incorrect PIN"
                            }
                        }
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFF59E0B))
                ) { Text("Pause All Apps", fontWeight = FontWeight.Bold) }
            }
        }
    )
}
