/*
 * Draws one tappable lazy-list card: a full-width rounded Surface holding a gradient icon tile, a
 * spacer and two text lines. The whole card routes taps to StartPracticeClick, and the passed flag
 * is only written through that handler, which sets it to true after a haptic pulse.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renledor.core.ui.theme.CorridorAmber400
import com.renledor.core.ui.theme.CorridorAmber600
import com.renledor.core.ui.theme.CorridorSlate400
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class StartPracticeItem(
    private val hapticFeedback: HapticFeedback,
    private val clickedState: MutableState<Boolean>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // Uses the same 20dp corners and 85% alpha fill as the quiz setup card, and only the
        // border color and its 0.4 alpha differ.
        Surface(
            shape = RoundedCornerShape(20.dp),
            color = Color(0xFF0F172A).copy(alpha = 0.85f),
            border = BorderStroke(1.2.dp, Color(0xFF00E5FF).copy(alpha = 0.4f)),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = StartPracticeClick(hapticFeedback, clickedState))
        ) {
            // The padding sits inside the Surface, so text width = card width − 32 − 48 − 14,
            // which means a 360dp card leaves 266dp for text.
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Clip comes before background, so the gradient is cut to the 14dp rounded corners
                // rather than filling a square.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(Brush.linearGradient(listOf(CorridorAmber400, CorridorAmber600))),
                    contentAlignment = Alignment.Center
                ) {
                    // A null contentDescription makes accessibility services skip the icon, so the
                    // text lines carry the meaning.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                        contentDescription = null,
                        tint = Color.Black
                    )
                }
                Spacer(Modifier.width(14.dp))
                // weight(1f) gives the text column whatever width the fixed tile and spacer leave,
                // so long labels wrap instead of pushing them aside.
                Column(modifier = Modifier.weight(1f)) {
                    // These are fixed labels: the title is bold at 16sp and the subtitle is 13sp
                    // in a muted color.
                    Text("เริ่มฝึกทำชุดข้อสอบใหม่", color = Color.White, fontWeight = FontWeight.Bold, fontSize = 16.sp)
                    Text("สุ่มข้อสอบจาก AI Generate", color = CorridorSlate400, fontSize = 13.sp)
                }
            }
        }
    }
}
