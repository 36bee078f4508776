/*
 * Draws a padded block with a bold title and four labelled status pills, two per row, each showing
 * one of the boolean flags. The flags are read from constructor values, so a changed status
 * appears only when the caller builds a new instance with new flags.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class SecurityStatusContent(
    private val appBlockerEnabled: Boolean,
    private val uninstallLockEnabled: Boolean,
    private val overlayEnabled: Boolean,
    private val usageSyncEnabled: Boolean
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // The 16dp padding surrounds the whole block, and the 10dp spacing separates the title
        // from each pill row.
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(
                text = "🔒 Device Security Health",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            // SpaceBetween pushes the first pill to the left edge and the second to the right edge
            // of the full-width row.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                SecurityStatusPill("App Blocker", appBlockerEnabled)
                SecurityStatusPill("Uninstall Lock", uninstallLockEnabled)
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
                SecurityStatusPill("Overlay", overlayEnabled)
                SecurityStatusPill("Usage Sync", usageSyncEnabled)
            }
        }
    }
}
