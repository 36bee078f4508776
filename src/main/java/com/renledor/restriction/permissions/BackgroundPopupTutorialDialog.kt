package com.renledor.restriction.permissions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Explains where the "display pop-up windows while running in the background" switch is before
 * the settings open. [onConfirm] opens the settings; [onDismiss] only closes the dialog.
 */
@Composable
fun BackgroundPopupTutorialDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Allow Background Pop-ups", fontWeight = FontWeight.Bold) },
        text = {
            Column {
                Text("Some phones (Xiaomi/HyperOS, Oppo, Vivo) block the study gate from appearing over other apps.")
                Spacer(Modifier.height(8.dp))
                Text("1. Tap \"Open Settings\".", style = MaterialTheme.typography.bodySmall)
                Text("2. Open \"Other permissions\".", style = MaterialTheme.typography.bodySmall)
                Text("3. Allow \"Display pop-up windows while running in the background\".", style = MaterialTheme.typography.bodySmall)
            }
        },
        confirmButton = { Button(onClick = onConfirm) { Text("Open Settings") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Later") } }
    )
}
