/*
 * Start-button label on the titleLarge scale; the color and fontWeight arguments take precedence
 * over those in the style, so it renders white and semibold whatever titleLarge defines.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal val CustomPracticeSetupScreenLambda3: @Composable RowScope.() -> Unit = {
    Text(
        "Start Custom Practice",
        color = Color.White,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleLarge
    )
}
