/*
 * Compose building blocks for a raised, layered look: cards, a press button and a flat translucent
 * surface. Each card is a Box whose modifier chain runs in this order: the caller's modifiers,
 * then skeuoCard's shadow, then skeuoBorder's clip, gradient fill and gradient border. The button
 * stacks a fixed lower plane under a core layer that slides down when pressed. Its press state
 * flows from a remembered interaction source into animated offset and elevation values. The three
 * modifier helpers read isDarkTheme from LocalThemeController and choose their brushes from it.
 */
package com.renledor.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// ═══════════════════════════════════════════════════════════════════
//  SkeuoCard — layered card with gradient fill, gradient border
//              and drop shadow
// ═══════════════════════════════════════════════════════════════════

@androidx.compose.runtime.Composable
fun SkeuoCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(22.dp),
    content: @androidx.compose.runtime.Composable BoxScope.() -> Unit
) {
    // The caller's modifier comes first in the chain, so any size or padding it sets lies outside
    // the shadow and the clipped fill.
    Box(
        modifier = modifier.skeuoCard(shape = shape)
    ) {
        content()
    }
}

/**
 * Passes 8.dp, which equals skeuoCard's default elevation, so this card currently draws exactly
 * like SkeuoCard.
 */
@androidx.compose.runtime.Composable
fun FluidGlassCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(22.dp),
    content: @androidx.compose.runtime.Composable BoxScope.() -> Unit
) {
    // Same shell as SkeuoCard, with the elevation given explicitly
    Box(
        modifier = modifier.skeuoCard(
            shape = shape,
            elevation = 8.dp
        )
    ) {
        content()
    }
}

// ═══════════════════════════════════════════════════════════════════
//  SkeuoButton — Physical tactile 3D press-button component
// ═══════════════════════════════════════════════════════════════════

@androidx.compose.runtime.Composable
fun FluidGlassButton(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(24.dp),
    onClick: () -> Unit,
    content: @androidx.compose.runtime.Composable BoxScope.() -> Unit
) {
    // Forwards without an enabled argument, so this wrapper always gives an enabled button; its
    // default corner radius of 24.dp replaces SkeuoButton's 20.dp.
    SkeuoButton(
        modifier = modifier,
        shape = shape,
        onClick = onClick,
        content = content
    )
}

/**
 * Draws two stacked layers: a lower plane fixed 2.5.dp down, and a core whose offset animates from
 * 0 to 2.5.dp while pressed. At rest, a 2.5.dp strip of the plane shows below the core; when
 * pressed, the core lands exactly on the plane and the strip disappears. When disabled, the button
 * uses slate brushes, drops the rim highlight, holds elevation at 2.dp and ignores clicks.
 */
@androidx.compose.runtime.Composable
fun SkeuoButton(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(20.dp),
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @androidx.compose.runtime.Composable BoxScope.() -> Unit
) {
    // Captured during composition and used inside the click lambda, so each accepted click fires
    // one haptic tick before the caller's onClick runs.
    val haptics = LocalHapticFeedback.current
    val isDark = com.renledor.core.ui.theme.LocalThemeController.current.isDarkTheme

    // Remembered so the same source survives recomposition; clickable emits press interactions
    // into it, and a fresh source on each recomposition would lose a press in progress.
    val source = androidx.compose.runtime.remember { androidx.compose.foundation.interaction.MutableInteractionSource() }
    val isPressed by source.collectIsPressedAsState()

    // Compute dynamic visual states (press depth, shadows)
    val dynamicTopY by androidx.compose.animation.core.animateDpAsState(
        targetValue = if (isPressed) 2.5.dp else 0.dp,
        animationSpec = androidx.compose.animation.core.tween(60),
        label = "pressOffsetY"
    )

    // Pressed or disabled targets 2.dp, otherwise 8.dp; a tap animates 8 → 2 and back to 8 on
    // release, each leg taking 60 ms like the core's drop.
    val elevation by androidx.compose.animation.core.animateDpAsState(
        targetValue = if (isPressed || !enabled) 2.dp else 8.dp,
        animationSpec = androidx.compose.animation.core.tween(60),
        label = "elevationDp"
    )

    // Rebuilt on each recomposition rather than remembered; linearGradient with no start or end
    // runs from the top-left to the bottom-right of the drawn area.
    val btnBackgroundGradient = if (enabled) {
        androidx.compose.ui.graphics.Brush.linearGradient(
            colors = listOf(
                androidx.compose.ui.graphics.Color(0xFF38BDF8),
                androidx.compose.ui.graphics.Color(0xFF0284C7),
                androidx.compose.ui.graphics.Color(0xFF1D4ED8)
            )
        )
    } else {
        androidx.compose.ui.graphics.Brush.linearGradient(
            colors = listOf(
                androidx.compose.ui.graphics.Color(0xFF334155),
                androidx.compose.ui.graphics.Color(0xFF1E293B)
            )
        )
    }

    // The alpha ramp 0.85 → 0.35 → 0 makes the 1.1.dp border bright at the top-left and vanish
    // toward the bottom-right; the disabled brush uses a faint 0.15 → 0 ramp.
    val glossyBorderBrush = if (enabled) {
        androidx.compose.ui.graphics.Brush.linearGradient(
            colors = listOf(
                androidx.compose.ui.graphics.Color.White.copy(alpha = 0.85f), // Sharp top-left light catch
                androidx.compose.ui.graphics.Color(0xFF38BDF8).copy(alpha = 0.35f),
                androidx.compose.ui.graphics.Color.Transparent
            )
        )
    } else {
        androidx.compose.ui.graphics.Brush.linearGradient(
            colors = listOf(
                androidx.compose.ui.graphics.Color.White.copy(alpha = 0.15f),
                androidx.compose.ui.graphics.Color.Transparent
            )
        )
    }

    // Offset does not change layout, so without room reserved, the lower plane's 2.5.dp shift
    // would draw past the button's bounds. The 3.dp bottom padding, applied before the shadow,
    // reserves that space inside the caller's size. The core clips before its background and
    // border, so neither spills past the shape. Its clickable has no indication, so the only press
    // feedback is the slide, the shadow change and the haptic tick.
    Box(
        modifier = modifier
            .padding(bottom = 3.dp)
            .shadow(
                elevation = elevation,
                shape = shape,
                clip = false,
                ambientColor = androidx.compose.ui.graphics.Color(0xFF0284C7).copy(alpha = 0.35f),
                spotColor = androidx.compose.ui.graphics.Color(0xFF38BDF8).copy(alpha = 0.45f)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Lower drop plane (gives visual thickness under the button when pressed/normal)
        Box(
            modifier = Modifier
                .matchParentSize()
                .offset(y = 2.5.dp)
                .clip(shape)
                .background(
                    if (enabled) androidx.compose.ui.graphics.Color(0xFF0F3B7A) else androidx.compose.ui.graphics.Color(0xFF0F172A),
                    shape = shape
                )
        )

        // Upper Button Core
        Box(
            modifier = Modifier
                .offset(y = dynamicTopY)
                .clip(shape)
                .background(btnBackgroundGradient, shape)
                .border(
                    width = 1.1.dp,
                    brush = glossyBorderBrush,
                    shape = shape
                )
                .clickable(
                    interactionSource = source,
                    indication = null,
                    enabled = enabled,
                    onClick = {
                        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        onClick()
                    }
                )
        ) {
            // Inner top reflection rim highlight
            if (enabled) {
                // A 24.dp band across the top of the core, clipped with the button shape so its
                // corners follow the rounding; because it comes before the content box, it is
                // drawn underneath the content.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp)
                        .clip(shape)
                        .background(
                            androidx.compose.ui.graphics.Brush.linearGradient(
                                colors = listOf(
                                    androidx.compose.ui.graphics.Color.White.copy(alpha = 0.45f),
                                    androidx.compose.ui.graphics.Color.White.copy(alpha = 0.06f),
                                    androidx.compose.ui.graphics.Color.Transparent
                                )
                            )
                        )
                )
            }

            // Padded content, centred on the button face
            Box(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 14.dp)
                    .align(Alignment.Center)
            ) {
                // Content sits inside 24.dp horizontal and 14.dp vertical padding, which adds
                // 48.dp of width and 28.dp of height around it.
                content()
            }
        }
    }
}

/**
 * Clipping first keeps the gradient fill inside the rounded corners; the 1.2.dp border is drawn
 * afterwards, so it overlays the edge of the fill.
 */
@androidx.compose.runtime.Composable
fun Modifier.skeuoBorder(shape: Shape): Modifier {
    val isDark = com.renledor.core.ui.theme.LocalThemeController.current.isDarkTheme
    // Keyed on isDark, so the brush is rebuilt only when the theme flips. Dark steps alpha 0.6 →
    // 0.25 → 0.05 and light steps 0.95 → 0.5 → 0.15, so the top-left edge is the brightest in
    // both.
    val outerStichBorder = androidx.compose.runtime.remember(isDark) {
        if (isDark) {
            androidx.compose.ui.graphics.Brush.linearGradient(
                colors = listOf(
                    androidx.compose.ui.graphics.Color(0xFF38BDF8).copy(alpha = 0.6f),
                    androidx.compose.ui.graphics.Color(0xFF0284C7).copy(alpha = 0.25f),
                    androidx.compose.ui.graphics.Color.White.copy(alpha = 0.05f)
                )
            )
        } else {
            androidx.compose.ui.graphics.Brush.linearGradient(
                colors = listOf(
                    androidx.compose.ui.graphics.Color.White.copy(alpha = 0.95f),
                    androidx.compose.ui.graphics.Color(0xFFCBD5E1).copy(alpha = 0.5f),
                    androidx.compose.ui.graphics.Color(0xFF0284C7).copy(alpha = 0.15f)
                )
            )
        }
    }

    // Opaque three-stop fill, also keyed on isDark, so the card hides whatever lies beneath it.
    val insideCardBackground = androidx.compose.runtime.remember(isDark) {
        if (isDark) {
            androidx.compose.ui.graphics.Brush.linearGradient(
                colors = listOf(
                    Color(0xFF141F33),
                    Color(0xFF0C1322),
                    Color(0xFF090E1A)
                )
            )
        } else {
            androidx.compose.ui.graphics.Brush.linearGradient(
                colors = listOf(
                    androidx.compose.ui.graphics.Color(0xFFFFFFFF), // Pure White top-left
                    androidx.compose.ui.graphics.Color(0xFFF8FAFC),
                    androidx.compose.ui.graphics.Color(0xFFF1F5F9)
                )
            )
        }
    }

    // Added after the receiver's chain, so a shadow placed earlier, as skeuoCard does, sits
    // outside this clip and is not cut away.
    return this
        .clip(shape)
        .background(insideCardBackground, shape)
        .border(
            width = 1.2.dp,
            brush = outerStichBorder,
            shape = shape
        )
}

/**
 * Puts the shadow ahead of skeuoBorder's clip; with clip = false the shadow does not clip the
 * content itself, and the later clip affects only the fill and border.
 */
@androidx.compose.runtime.Composable
fun Modifier.skeuoCard(shape: Shape, elevation: Dp = 8.dp): Modifier {
    val isDark = com.renledor.core.ui.theme.LocalThemeController.current.isDarkTheme
    // Plain Color values recomputed on each recomposition; dark theme uses stronger alphas (0.12
    // ambient, 0.18 spot) than light (0.08, 0.1).
    val ambientShadow = if (isDark) {
        androidx.compose.ui.graphics.Color(0xFF38BDF8).copy(alpha = 0.12f)
    } else {
        androidx.compose.ui.graphics.Color(0xFF0284C7).copy(alpha = 0.08f)
    }
    val spotShadow = if (isDark) {
        androidx.compose.ui.graphics.Color(0xFF0284C7).copy(alpha = 0.18f)
    } else {
        androidx.compose.ui.graphics.Color(0xFF0F172A).copy(alpha = 0.1f)
    }

    return this
        .shadow(
            elevation = elevation,
            shape = shape,
            clip = false,
            ambientColor = ambientShadow,
            spotColor = spotShadow
        )
        .skeuoBorder(shape)
}

// ═══════════════════════════════════════════════════════════════════
//  Translucent surface
// ═══════════════════════════════════════════════════════════════════

@androidx.compose.runtime.Composable
fun Modifier.glassBorder(shape: RoundedCornerShape): Modifier {
    // Unlike the card helpers, this accepts only RoundedCornerShape and adds no shadow; its theme
    // brushes are rebuilt on each recomposition instead of being remembered.
    val isDark = com.renledor.core.ui.theme.LocalThemeController.current.isDarkTheme
    val fluidTranslucentBrush = if (isDark) {
        androidx.compose.ui.graphics.Brush.linearGradient(
            listOf(
                androidx.compose.ui.graphics.Color(0xFF070C16),
                androidx.compose.ui.graphics.Color(0xFF0C1322)
            )
        )
    } else {
        androidx.compose.ui.graphics.Brush.linearGradient(
            listOf(
                androidx.compose.ui.graphics.Color(0xFFE2E8F0),
                androidx.compose.ui.graphics.Color(0xFFF1F5F9)
            )
        )
    }

    // The first border stop is opaque and the second is partly transparent (0.15 in dark, 0.8 in
    // light), so the 1.dp edge fades toward the bottom-right.
    val fluidTranslucentBorderBrush = if (isDark) {
        androidx.compose.ui.graphics.Brush.linearGradient(
            listOf(
                androidx.compose.ui.graphics.Color(0xFF0F172A),
                androidx.compose.ui.graphics.Color(0xFF38BDF8).copy(alpha = 0.15f)
            )
        )
    } else {
        androidx.compose.ui.graphics.Brush.linearGradient(
            listOf(
                androidx.compose.ui.graphics.Color(0xFFCBD5E1),
                androidx.compose.ui.graphics.Color.White.copy(alpha = 0.8f)
            )
        )
    }

    // Same clip, fill and border order as skeuoBorder, with a thinner 1.dp border.
    return this
        .clip(shape)
        .background(fluidTranslucentBrush, shape)
        .border(1.dp, fluidTranslucentBorderBrush, shape)
}
