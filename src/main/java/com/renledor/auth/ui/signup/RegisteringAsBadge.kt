/*
 * Draws a status chip as a row padded 14dp left and right and 5dp top and bottom. The row holds a
 * 6dp dot, an 8dp gap and a bold small label, all centred vertically. The same backgroundColor
 * fills the dot and colours the label text.
 */
package com.renledor.auth.ui.signup

import androidx.compose.foundation.background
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

/**
 * The small "REGISTERING AS [ROLE]" status chip.
 */
class RegisteringAsBadge(
    private val backgroundColor: Color,
    private val role: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clip comes before background, so the fill is painted only inside the circle. The 6dp
            // box therefore shows as a round dot.
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(backgroundColor)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Kotlin's uppercase() ignores the device locale, so "parent" gives "REGISTERING AS
            // PARENT". An empty role leaves a trailing space.
            Text(
                text = "REGISTERING AS ${role.uppercase()}",
                style = MaterialTheme.typography.labelSmall.copy(
                    color = backgroundColor,
                    letterSpacing = 1.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
