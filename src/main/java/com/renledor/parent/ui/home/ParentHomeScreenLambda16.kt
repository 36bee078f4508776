/*
 * Holds row content with three children laid out in order: an outlined person icon with no content
 * description, an 8 dp spacer, and the bold label "Invite via WhatsApp". Because the icon has no
 * description, screen readers rely on the label alone.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object ParentHomeScreenLambda16 {
    @JvmField
    val `lambda#16`: @Composable RowScope.() -> Unit = { Icon(Icons.Outlined.Person, null); Spacer(Modifier.width(8.dp)); Text("Invite via WhatsApp", fontWeight = FontWeight.Bold) }
}
