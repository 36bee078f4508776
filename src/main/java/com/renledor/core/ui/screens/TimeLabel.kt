/*
 * Shows a bold, zero-padded mm:ss time in the given color, using the theme's titleMedium style
 * with horizontal and vertical padding.
 */
package com.renledor.core.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun TimeLabel(minutes: Int, seconds: Int, color: Color) {
    // For example, 3 and 7 give "03:07". Values of 100 or more are not truncated, so 125 minutes
    // prints as "125".
    Text(
        text = "%02d:%02d".format(minutes, seconds),
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        color = color,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium
    )
}
