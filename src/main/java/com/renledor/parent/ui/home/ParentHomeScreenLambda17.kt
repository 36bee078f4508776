/*
 * Holds a bold "Shield Active" badge text, prefixed by the escaped characters in the same string,
 * padded 8 dp sideways and 4 dp vertically, in the theme's labelSmall style. The explicit color
 * and weight override those from the style, and the color literal equals the icon tint in
 * lambda#20.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object ParentHomeScreenLambda17 {
    @JvmField
    val `lambda#17`: @Composable () -> Unit = { Text("\uD83D\uDEE1\uFE0F Shield Active", Modifier.padding(horizontal = 8.dp, vertical = 4.dp), color = Color(4281908728L), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall) }
}
