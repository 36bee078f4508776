/*
 * Renders the warning about irreversible deletion in bodyMedium. The long string is one Text with
 * no maxLines, so it wraps onto as many lines as the available width needs.
 */
package com.renledor.student.ui.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PermanentActionWarningLambda {
    val content: @Composable () -> Unit = @Composable {
        Text(
            text = "This action is permanent and irreversible. All your earned Focus Credits, study streaks, quiz progress, and linked parent associations will be permanently erased in accordance with our data safety policy.",
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
