/*
 * Draws one padded row holding a small filled circle and a bold, widely spaced "FOCUS MODE ACTIVE"
 * label, both painted in a single color that the darkTheme flag picks.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun ActiveStudyFocusBadge(darkTheme: Boolean) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        // The dot and the label share this one color, so they always switch together between the
        // dark-theme and light-theme value.
        val dotColor = if (darkTheme) Color(0xFF00E5FF) else Color(0xFF0284C7)
        // The clip comes before the background, so the fill is painted only inside the circle;
        // with the order reversed the 10 dp box would show as a square.
        Box(
            modifier = Modifier
                .size(10.dp)
                .clip(CircleShape)
                .background(dotColor)
        )
        // The gap matches the dot's 10 dp width.
        Spacer(Modifier.width(10.dp))
        Text(
            text = "FOCUS MODE ACTIVE",
            style = MaterialTheme.typography.labelMedium,
            color = dotColor,
            fontWeight = FontWeight.Bold,
            letterSpacing = 2.sp,
        )
    }
}
