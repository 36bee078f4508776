/*
 * Defines fixed Compose content for the teacher settings screen as top-level lambda values, so the
 * screen can pass them into title, navigation icon, label and button slots. Three of them take no
 * receiver. The sign-out lambda takes a RowScope receiver to match the content slot of Material 3
 * buttons.
 */
package com.renledor.teacher.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.material.icons.outlined.ExitToApp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal val settingsTitleLambda: @Composable () -> Unit =
    { Text("Teacher Settings") }

/**
 * The "Back" description is what accessibility services read for this icon-only control.
 */
internal val backIconLambda: @Composable () -> Unit =
    { Icon(Icons.Outlined.ArrowBack, contentDescription = "Back") }

internal val roleLabelLambda: @Composable () -> Unit =
    {
        Text(
            text = "Role: Teacher",
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }

/**
 * The icon has a null description because the "Sign Out" text beside it already labels the button.
 * The 8.dp spacer keeps the icon and text apart inside the row.
 */
internal val signOutButtonLambda:
    @Composable RowScope.() -> Unit =
    {
        Icon(Icons.Outlined.ExitToApp, contentDescription = null)
        Spacer(Modifier.size(8.dp))
        Text("Sign Out", fontWeight = FontWeight.Medium)
    }
