/*
 * Returns a composable lambda that draws one row: an indicator light, then a small grey label,
 * padded 12dp sideways and 4dp vertically. It is built once and held in the top-level
 * securityCloudTitleLambda.
 */
package com.renledor.auth.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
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

// Builds the Security-Cloud title's content; cached once in ComposableSingletons.kt.
internal fun SecurityCloudTitleLambda(): @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Drawn first so it sits at the row's start, vertically centred with the label.
        SkeuoIndicatorLight(
            size = 9.dp,
            color = Color(0xFF00E5FF),
            lit = true
        )
        // Copies the theme's labelSmall and overrides only colour, weight and letter spacing, so
        // font size and family still follow MaterialTheme.
        Text(
            text = "RenleDor Security Cloud",
            style = MaterialTheme.typography.labelSmall.copy(
                color = Color(0xFF94A3B8),
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.5.sp
            )
        )
    }
}
