/*
 * Renders a daily goal card: a header with an emoji, a label and a minutes readout, above a thin
 * progress bar whose fill animates toward the given progress. goalReached switches the emoji, the
 * label color and the fill gradient together. highlighted only changes the bar's track color.
 */
package com.renledor.student.ui.study

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

@Composable
internal fun GoalCardContent(goalMinutes: State<Int>, minutesDone: Int, progress: Float, goalReached: Boolean, highlighted: Boolean) {
    val accentColor = if (goalReached) Color(0xFF10B981) else Color(0xFF38BDF8)
    val emoji       = if (goalReached) "🎉" else "🎯"
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = emoji, fontSize = 14.sp)
                Spacer(Modifier.width(6.dp))
                Text(text = "TODAY'S GOAL", color = accentColor, fontWeight = FontWeight.SemiBold, letterSpacing = 1.sp, style = MaterialTheme.typography.labelSmall)
            }
            // With minutesDone 25 and a goal of 60 this shows "25m / 60m"; minutesDone is not
            // capped, so 75 shows "75m / 60m".
            Text("${minutesDone}m / ${goalMinutes.value}m", color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelMedium)
        }
        Spacer(Modifier.height(8.dp))
        // Each new progress value restarts a 500 ms tween from the current animated value, so the
        // bar slides instead of jumping.
        val animProgress by animateFloatAsState(targetValue = progress, animationSpec = tween(500), label = "goalProgressBar")
        // The track is 6dp tall with a 3dp corner radius, half its height, so both ends are fully
        // round. Clipping before background also clips the inner fill to that shape.
        Box(
            modifier = Modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp))
                .background(if (highlighted) Color(0xFF1E293B) else Color(0xFFE2E8F0))
        ) {
            // The fill spans animProgress of the track width, so 0.5 covers half. Because the
            // parent is clipped, its left end is rounded.
            Box(
                modifier = Modifier.fillMaxWidth(animProgress).fillMaxHeight().background(
                    if (goalReached) Brush.horizontalGradient(listOf(Color(0xFF10B981), Color(0xFF34D399)))
                    else             Brush.horizontalGradient(listOf(Color(0xFF0284C7), Color(0xFF00E5FF)))
                )
            )
        }
    }
}
