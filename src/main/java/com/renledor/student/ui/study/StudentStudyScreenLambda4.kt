/*
 * Draws a navigation-style row: a circular cyan icon badge, a white title with a gray subtitle
 * beneath it, and a forward arrow at the far end. An outer Row uses SpaceBetween to push its two
 * children apart. An inner weighted Row holds the badge and texts, so the arrow stays at the
 * trailing edge.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object StudentStudyScreenLambda4 {
    @JvmField
    val instance: @Composable () -> Unit = {
        Row(
            Modifier.padding(18.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives this group all the width left after the 20 dp arrow is measured.
            // Long titles therefore wrap here instead of pushing the arrow out of the row.
            Row(
                Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Icon box
                Box(
                    Modifier
                        .size(46.dp)
                        .clip(CircleShape)
                        .background(Color(0xFF00E5FF).copy(alpha = 0.15f))
                        .border(1.dp, Color(0xFF00E5FF).copy(alpha = 0.4f), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // The 24 dp icon sits centered in the 46 dp circle, leaving 11 dp on each
                    // side. The circle's fill and border reuse the same cyan at 15% and 40% alpha.
                    // Clipping before the background keeps the fill round.
                    Icon(Icons.Outlined.Info, null, tint = Color(0xFF00E5FF), modifier = Modifier.size(24.dp))
                }
                // Fixed 14 dp gap separating the badge from the text column.
                Spacer(Modifier.width(14.dp))
                Column(Modifier) {
                    // The title in titleMedium sits above the subtitle, so the column's height is
                    // the sum of both lines.
                    Text(
                        "Learned Library & Notes",
                        style = MaterialTheme.typography.titleMedium,
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // The subtitle uses the smaller bodySmall style in slate gray, which ranks it
                    // below the white title.
                    Text(
                        "Browse studied YouTube lectures, PDFs, and notes",
                        style = MaterialTheme.typography.bodySmall,
                        color = Color(0xFF94A3B8),
                    )
                }
            }
            // With a null content description the arrow is skipped by accessibility services.
            // SpaceBetween places it at the trailing edge, opposite the badge group.
            Icon(Icons.AutoMirrored.Filled.ArrowForward, null, tint = Color(0xFF00E5FF), modifier = Modifier.size(20.dp))
        }
    }
}
