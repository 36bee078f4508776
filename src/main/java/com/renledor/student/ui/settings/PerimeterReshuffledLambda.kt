/*
 * Renders a heading row with a star icon followed by bold "Perimeter Reshuffled" text. The row
 * centers both vertically, so the icon and text line up even when their heights differ.
 */
package com.renledor.student.ui.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object PerimeterReshuffledLambda {
    val content: @Composable () -> Unit = @Composable {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null description marks the icon as decorative, so screen readers skip it. The
            // tint is a fixed packed ARGB Long rather than a theme color.
            Icon(
                Icons.Filled.Star,
                contentDescription = null,
                tint = Color(4278248959L)
            )
            // Fixed 8 dp gap that keeps the star from touching the text.
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = "Perimeter Reshuffled", fontWeight = FontWeight.Bold)
        }
    }
}
