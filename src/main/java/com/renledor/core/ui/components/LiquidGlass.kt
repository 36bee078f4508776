/*
 * A Modifier extension that adds a faint tint on top of the skeuoCard styling, drawn in the same
 * shape. It picks a light or dark tint from the theme, unless the caller forces one.
 */
package com.renledor.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.theme.LocalThemeController

fun Modifier.liquidGlass(
    shape: Shape,
    darkOverride: Boolean? = null
): Modifier = composed {
    // composed is what lets this modifier read the LocalThemeController CompositionLocal.
    val themeController = LocalThemeController.current
    // A non-null darkOverride wins, and null falls back to the theme's isDarkTheme.
    val isDark = darkOverride ?: themeController.isDarkTheme
    
    // Dark mode uses white at 3% alpha, and light mode uses a blue at 2% alpha.
    val baseFill = if (isDark) {
        skeuoCard(shape, elevation = 8.dp)
        .background(Color.White.copy(alpha = 0.03f), shape)
    } else {
        skeuoCard(shape, elevation = 8.dp)
        .background(Color(0xFF0284C7).copy(alpha = 0.02f), shape)
    }

    baseFill
}
