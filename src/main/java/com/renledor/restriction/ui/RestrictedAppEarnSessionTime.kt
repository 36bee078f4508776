package com.renledor.restriction.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The session-time box.
 *
 * Displays:
 * - "SESSION TIME" header
 * - Unlockable minutes (+N when affordable, otherwise 0)
 * - "min" suffix
 * - Ready / Take Quiz message
 */
internal class RestrictedAppEarnSessionTime(
    private val canAfford: Boolean,
    private val primaryEmerald: Color,
    private val maxUnlockMinutes: Int
) {
    /**
     * This box never shows the credit counts. canAfford alone picks every text, colour and weight
     * below, and maxUnlockMinutes only appears in the affordable branch.
     */
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // boxScope is never read.
        // Column: header, minutes row and status message
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val headerWeight: FontWeight = FontWeight.Bold
            Text("SESSION TIME", color = Color(0xFF64748B), fontWeight = headerWeight, letterSpacing = 0.8.sp,
                style = MaterialTheme.typography.labelSmall)
            // spacing also sets the gap before the "min" suffix, so changing it affects more than
            // the gap below the header.
            val spacing = 4.dp
            Spacer(Modifier.height(spacing))

            // Row: minutes value and "min" suffix
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // When canAfford is false the text is "0", whatever maxUnlockMinutes holds. Only the
                // affordable branch reads maxUnlockMinutes, shown as +N per the box summary.
                val minutesText = if (canAfford) {
                    "+$maxUnlockMinutes"
                } else {
                    "0"
                }
                Text(minutesText, color = if (canAfford) {
                    Color.White
                } else {
                    Color(0xFFEF4444)
                }, fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.width(spacing))
                // headerWeight is reused, so the "min" suffix matches the header weight rather than
                // the weight of the minutes value.
                Text("min", color = Color(0xFF94A3B8), fontWeight = headerWeight,
                    style = MaterialTheme.typography.titleMedium)
            }
            Spacer(Modifier.height(2.dp))
            val statusText = if (canAfford) {
                "Ready to unlock"
            } else {
                "Take Quiz to Earn"
            }
            // The weight switches with canAfford too, so the two states differ in weight as well
            // as in text and colour.
            val statusWeight: FontWeight = if (canAfford) {
                FontWeight.Normal
            } else {
                FontWeight.SemiBold
            }
            // This condition is negated, unlike the others. The fixed literal is the colour when
            // not affordable, and primaryEmerald from the caller is used when affordable.
            Text(statusText, color = if (!canAfford) {
                Color(0xFFF59E0B)
            } else {
                primaryEmerald
            }, fontWeight = statusWeight, style = MaterialTheme.typography.bodySmall)
        }
    }
}
