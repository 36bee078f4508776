/*
 * Renders a one-line status banner as a composable function object: a lit indicator light, an 8 dp
 * gap, then an uppercase label. The light and the text share one accent color, and a flag set at
 * construction picks which of two fixed messages appears.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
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
import com.renledor.core.ui.components.SkeuoIndicatorLight

/**
 * Both values are fixed at construction, so changing color or message needs a new instance, which
 * is then invoked as the composable.
 */
internal class AccentStatusLabel(
    private val primaryAccent: Color,
    private val isDailyLimitExceeded: Boolean,
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            SkeuoIndicatorLight(size = 10.dp, color = primaryAccent, lit = true)

            Spacer(Modifier.width(8.dp))

            // True shows the daily-limit message and false shows the focus-defense message.
            Text(
                text = if (isDailyLimitExceeded) "DAILY LIMIT ENFORCED" else "FOCUS DEFENSE ACTIVE",
                color = primaryAccent,
                fontWeight = FontWeight.ExtraBold,
                letterSpacing = 1.2.sp,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
