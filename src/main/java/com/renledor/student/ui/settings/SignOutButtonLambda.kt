/*
 * Builds sign-out button content: an icon, an 8 dp spacer and bold "Sign Out" text, placed in that
 * order by the button's Row.
 */
package com.renledor.student.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ExitToApp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object SignOutButtonLambda {
    val content: @Composable RowScope.() -> Unit = @Composable {
        // The icon has no label because the text after it already names the action. AutoMirrored
        // flips the exit arrow in right-to-left layouts.
        Icon(Icons.AutoMirrored.Outlined.ExitToApp, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "Sign Out", fontWeight = FontWeight.Bold)
    }
}
