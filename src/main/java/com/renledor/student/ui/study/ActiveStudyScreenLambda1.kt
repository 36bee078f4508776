/*
 * Draws a pill that fills the whole width of the enclosing row, with a gradient fill and a border
 * at 0.6 alpha that share one 32.dp rounded shape, so the outline follows the filled corners
 * exactly. An icon-and-label row is centered inside it.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Red gradient content of the "end focus session" button.
internal val ActiveStudyScreenLambda1: @Composable RowScope.() -> Unit = {
    val cornerRadius = 32.dp
    Box(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .background(
                Brush.linearGradient(listOf(Color(0xFFDC2626), Color(0xFFB91C1C))),
                RoundedCornerShape(cornerRadius)
            )
            .border(1.5.dp, Color(0xFFF87171).copy(alpha = 0.6f), RoundedCornerShape(cornerRadius)),
        contentAlignment = Alignment.Center
    ) {
        // The Box centers this Row as a single unit, and CenterVertically lines the 22.dp icon up
        // with the text's line height.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // White tint is set explicitly instead of taking the surrounding content color, so the
            // icon matches the label; contentDescription is what accessibility services announce.
            Icon(
                Icons.Outlined.Close,
                contentDescription = "End Session",
                modifier = Modifier.size(22.dp),
                tint = Color.White
            )
            // Gives a 10.dp gap between icon and label; its 10.dp height is under the icon's
            // 22.dp, so it does not make the row taller.
            Spacer(Modifier.size(10.dp))
            // Copying titleMedium keeps the theme's font size and family while forcing white
            // color, 2.sp letter spacing and bold weight.
            Text(
                "END FOCUS SESSION",
                style = MaterialTheme.typography.titleMedium.copy(
                    color = Color.White,
                    letterSpacing = 2.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
