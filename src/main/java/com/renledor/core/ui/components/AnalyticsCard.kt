/*
 * Draws a titled bar chart inside a SkeuoCard and uses formatMinutes for each bar's default
 * caption. AnalyticsCard finds the largest value once and sizes every bar against it inside a
 * fixed 120 dp band, so the bars stay in proportion to one another. Colours come from
 * LocalThemeController, so a ThemeController must be provided above it.
 */
package com.renledor.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renledor.core.ui.theme.LocalThemeController

/**
 * Minutes as a short duration: 45 gives "45m", 60 gives "1h", 90 gives "1h 30m". Fractions of a
 * minute are dropped.
 */
fun formatMinutes(minutes: Float): String {
    // toInt truncates toward zero, so 59.9 gives "59m", and any value under 60, negatives
    // included, takes the minutes-only branch.
    val total = minutes.toInt()
    if (total < 60) return "${total}m"
    // Example: 135 minutes gives hours 2 and rest 15, so "2h 15m"; 120 gives rest 0 and just "2h".
    val hours = total / 60
    val rest = total % 60
    return if (rest == 0) "${hours}h" else "${hours}h ${rest}m"
}

/**
 * A card with a title and one bar per entry, scaled to the largest value. Each bar is captioned
 * with its customText, or its value as minutes, above and its label below.
 */
@Composable
fun AnalyticsCard(
    title: String,
    data: List<ChartData>,
    modifier: Modifier = Modifier
) {
    val isDark = LocalThemeController.current.isDarkTheme
    val textColor = if (isDark) Color.White else Color(0xFF0F172A)
    val mutedColor = if (isDark) Color(0xFF94A3B8) else Color(0xFF64748B)
    // Clamped to at least 1 so the height division below never divides by zero or by a negative
    // number. With every value 0 all bars are flat. With no data the fallback of 1 is never used,
    // because the empty message shows instead.
    val maxValue = data.maxOfOrNull { it.value }?.coerceAtLeast(1f) ?: 1f
    // Values 30, 60 and 120 give a max of 120 and bar heights of 30, 60 and 120 dp.
    val barAreaHeight = 120.dp

    SkeuoCard(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(20.dp)) {
            Text(
                text = title,
                color = textColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(16.dp))
            if (data.isEmpty()) {
                Text(
                    text = "No activity yet",
                    color = mutedColor,
                    style = MaterialTheme.typography.bodyMedium
                )
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Each column has weight 1, so the bars share the row width equally whatever
                    // their values. With many entries the columns get narrow and their one-line
                    // captions are clipped.
                    data.forEach { entry ->
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = entry.customText ?: formatMinutes(entry.value),
                                color = mutedColor,
                                fontSize = 10.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Clip
                            )
                            Spacer(Modifier.height(4.dp))
                            // A negative value is drawn at zero height instead of reaching below
                            // the baseline.
                            Box(
                                modifier = Modifier
                                    .width(18.dp)
                                    .height(barAreaHeight * (entry.value.coerceAtLeast(0f) / maxValue))
                                    .background(
                                        Brush.verticalGradient(listOf(Color(0xFF38BDF8), Color(0xFF0284C7))),
                                        RoundedCornerShape(6.dp)
                                    )
                            )
                            Spacer(Modifier.height(6.dp))
                            Text(
                                text = entry.label,
                                color = textColor,
                                fontSize = 11.sp,
                                maxLines = 1
                            )
                        }
                    }
                }
            }
        }
    }
}
