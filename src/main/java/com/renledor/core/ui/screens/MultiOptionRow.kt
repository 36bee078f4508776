/*
 * Draws one answer choice as a row: a 32dp circular badge holding the label, a 14dp gap, then the
 * option text taking the remaining width. The only state is the isCorrect flag, which switches the
 * badge's fill and border between a cyan highlight and slate colors, while the text is always
 * white.
 */
package com.renledor.core.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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

internal class MultiOptionRow(private val optionText: String, private val label: String, private val isCorrect: Boolean) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When isCorrect is true the fill is the border's own cyan at 15% alpha, so the ring
            // stays visible against a faint tint of the same color.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(
                        if (isCorrect) Color(0xFF00E5FF).copy(alpha = 0.15f) else Color(0xFF1E293B)
                    )
                    .border(
                        width = 1.dp,
                        color = Color(if (!isCorrect) 0xFF334155 else 0xFF00E5FF),
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = label,
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.width(14.dp))
            // weight(1f), available through the Row scope, gives this text all width left after
            // the badge and spacer, so long options wrap instead of widening the row.
            Text(
                text = optionText,
                modifier = Modifier.weight(1f),
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
