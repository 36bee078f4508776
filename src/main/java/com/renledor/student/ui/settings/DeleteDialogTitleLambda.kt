/*
 * Renders the bold delete-account dialog title. Its color comes from the error value in the core
 * theme package, not from MaterialTheme's color scheme.
 */
package com.renledor.student.ui.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.renledor.core.ui.theme.error

internal object DeleteDialogTitleLambda {
    val content: @Composable () -> Unit = @Composable {
        Text(
            text = "Delete Account & Wipe Data?",
            color = error,
            fontWeight = FontWeight.Bold)
    }
}
