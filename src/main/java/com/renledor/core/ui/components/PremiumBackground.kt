package com.renledor.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.renledor.core.ui.theme.LocalThemeController

/**
 * Full-screen backdrop of the app's screens: a vertical gradient that follows the theme, with a
 * faint sky-blue glow at the top. The content is laid out in a Box over it.
 */
@Composable
fun PremiumBackground(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    val isDark = LocalThemeController.current.isDarkTheme

    val baseGradient = if (isDark) {
        Brush.verticalGradient(listOf(Color(0xFF080D1A), Color(0xFF0C1322), Color(0xFF111A2E)))
    } else {
        Brush.verticalGradient(listOf(Color(0xFFF1F5F9), Color(0xFFF8FAFC), Color.White))
    }
    val glow = Brush.radialGradient(
        listOf(
            Color(0xFF38BDF8).copy(alpha = if (isDark) 0.12f else 0.08f),
            Color.Transparent
        )
    )

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(baseGradient)
            .background(glow),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
