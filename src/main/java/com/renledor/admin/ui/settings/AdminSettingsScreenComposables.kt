/*
 * Holds two composable lambdas for the admin settings screen: a small muted admin-role label and
 * the icon-and-text content of a sign-out button. They are stored as values so callers can pass
 * them straight into slot parameters.
 */
package com.renledor.admin.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ExitToApp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal val roleLabelComposable: @Composable () -> Unit = {
    Text(
        "Role: Admin",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
    )
}

/**
 * The RowScope receiver fits row-content slots such as a Material3 Button's. The null content
 * description keeps the icon silent for screen readers, so only the Sign Out text is read.
 */
internal val signOutButtonComposable: @Composable RowScope.() -> Unit = {
    Icon(
        Icons.AutoMirrored.Outlined.ExitToApp,
        contentDescription = null
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text("Sign Out", fontWeight = FontWeight.Medium)
}
