/*
 * Renders an uppercase "CUSTOM DRILLS" tag in green, using the theme's labelSmall style at
 * semibold weight.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object StudentStudyScreenLambda2 {
    /**
     * The padding is applied to the Text itself, so the tag measures 16 dp wider and 6 dp taller
     * than its letters. Any background a caller draws behind it extends that far.
     */
    @JvmField
    val instance: @Composable () -> Unit = {
        Text(
            text = "CUSTOM DRILLS",
            color = Color(0xFF10B981),
            style = MaterialTheme.typography.labelSmall,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
        )
    }
}
