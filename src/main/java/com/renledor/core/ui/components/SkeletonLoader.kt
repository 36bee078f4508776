/*
 * Animates one alpha value with an infinite transition and paints it into a theme-dependent
 * background colour.
 */
package com.renledor.core.ui.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.renledor.core.ui.theme.LocalThemeController

/**
 * Placeholder block shown while content loads. It pulses between 30% and 70% opacity; the caller
 * gives it its size and shape through the modifier.
 */
@Composable
fun SkeletonLoader(modifier: Modifier = Modifier) {
    val isDark = LocalThemeController.current.isDarkTheme
    val transition = rememberInfiniteTransition(label = "skeleton")
    // Each tween lasts 900 ms and RepeatMode.Reverse plays it back, so one full pulse from 0.3 to
    // 0.7 and back to 0.3 takes 1.8 s.
    val alpha by transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.7f,
        animationSpec = infiniteRepeatable(tween(900), RepeatMode.Reverse),
        label = "skeletonAlpha"
    )
    val base = if (isDark) Color(0xFF1E293B) else Color(0xFFCBD5E1)
    // The background is added after the caller's modifier, so a clip or size given there shapes
    // the painted block. The Box has no content.
    Box(modifier = modifier.background(base.copy(alpha = alpha)))
}
