/*
 * Draws a floating bottom navigation bar and its tab cells, with one palette for each theme.
 * FloatingGlassNavBar is a padded, shadowed, rounded container that clips and outlines whatever
 * content it is given; it does not lay out tabs itself. FluidGlassTabItem is one cell for that
 * content: it fills the space its modifier allows, shrinks with a spring when unselected, and
 * draws an indicator only when selected. Both read the dark-theme flag from LocalThemeController,
 * so a theme change recomposes them with the other colours. The caller owns selection and passes
 * isSelected and onClick to each item.
 */
package com.renledor.core.ui.components

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renledor.core.ui.theme.LocalThemeController

@Composable
fun FloatingGlassNavBar(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val isDark = LocalThemeController.current.isDarkTheme
    val cornerRadius = 32.dp
    // The one shape is shared by the shadow, clip and border so their rounded corners line up
    // exactly.
    val shape = RoundedCornerShape(cornerRadius)
    
    // Outline gradient
    val strokeGradient = if (isDark) {
        // With no start or end offsets, linearGradient runs diagonally from the top-left corner to
        // the bottom-right, so the outline is brightest at the top-left and fades toward the
        // bottom-right.
        Brush.linearGradient(
            colors = listOf(
                Color(0xFF38BDF8).copy(alpha = 0.65f),
                Color(0xFF0284C7).copy(alpha = 0.35f),
                Color.White.copy(alpha = 0.05f)
            )
        )
    } else {
        Brush.linearGradient(
            colors = listOf(
                Color.White.copy(alpha = 0.95f),
                Color(0xFFCBD5E1).copy(alpha = 0.6f),
                Color(0xFF0284C7).copy(alpha = 0.15f)
            )
        )
    }
    
    // These three stops are fully opaque, unlike the outline stops, so nothing behind the bar
    // shows through its fill.
    val backgroundGradient = if (isDark) {
        Brush.linearGradient(
            colors = listOf(
                Color(0xFF142036),
                Color(0xFF0C1322),
                Color(0xFF080D18)
            )
        )
    } else {
        Brush.linearGradient(
            colors = listOf(
                Color.White,
                Color(0xFFF8FAFC),
                Color(0xFFF1F5F9)
            )
        )
    }

    // Modifier order matters here: padding comes first, so the shadow and surface sit 16 dp in
    // from each side and 18 dp above the bottom edge. The shadow comes before the clip, so the
    // clip does not cut it off. The background and border come after the clip, so they take the
    // rounded shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 18.dp)
            .shadow(
                elevation = 16.dp,
                shape = shape,
                ambientColor = if (isDark) Color(0xFF0284C7).copy(alpha = 0.15f) else Color(0xFF0F172A).copy(alpha = 0.08f),
                spotColor = if (isDark) Color.Black.copy(alpha = 0.5f) else Color(0xFF64748B).copy(alpha = 0.15f)
            )
            .clip(shape)
            .background(backgroundGradient)
            .border(
                width = 1.2.dp,
                brush = strokeGradient,
                shape = shape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The content gets no inner padding, so children must space themselves, and anything
        // reaching into the 32 dp corners is clipped.
        content()
    }
}

@Composable
fun FluidGlassTabItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    title: String,
    icon: ImageVector,
    onClick: () -> Unit
) {
    val isDark = LocalThemeController.current.isDarkTheme
    
    // Smooth spring-scale micro-transition animation
    val selectionScale by animateFloatAsState(
        targetValue = if (isSelected) 1f else 0.94f,
        animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = Spring.StiffnessLow),
        label = "tabScale"
    )

    // This is the border brush for the selected indicator. It is only drawn when isSelected is
    // true.
    val activeIndicatorColor = remember(isDark, isSelected) {
        if (isDark) {
            Brush.linearGradient(
                listOf(
                    Color(0xFF38BDF8).copy(alpha = 0.7f),
                    Color(0xFF0284C7).copy(alpha = 0.3f),
                    Color.White.copy(alpha = 0.05f)
                )
            )
        } else {
            Brush.linearGradient(
                listOf(
                    Color(0xFF0284C7).copy(alpha = 0.6f),
                    Color(0xFF1D4ED8).copy(alpha = 0.3f),
                    Color.Black.copy(alpha = 0.05f)
                )
            )
        }
    }
    
    // The fill is rebuilt only when the theme flips, and is reused across selection changes.
    val indicatorFill = remember(isDark) {
        if (isDark) {
            Brush.linearGradient(
                listOf(
                    Color(0xFF0284C7).copy(alpha = 0.28f),
                    Color(0xFF08101E).copy(alpha = 0.5f)
                )
            )
        } else {
            Brush.linearGradient(
                listOf(
                    Color(0xFFE0F2FE).copy(alpha = 0.9f),
                    Color(0xFFBAE6FD).copy(alpha = 0.6f)
                )
            )
        }
    }

    // Picks the icon and label colour from both flags. For example, an unselected tab in the light
    // theme falls through to the else branch and gets 0xFF64748B.
    val activeColor = when {
        isSelected && isDark -> Color(0xFF38BDF8)
        isSelected && !isDark -> Color(0xFF0284C7)
        !isSelected && isDark -> Color(0xFF94A3B8) // Slate-gray Muted silver
        else -> Color(0xFF64748B) // Slate highlight
    }

    val indicatorShape = RoundedCornerShape(20.dp)

    // The scale is applied before the clip, so the whole cell, indicator included, shrinks
    // together. The clickable uses no indication, so there is no ripple and the spring scale is
    // the only touch feedback.
    Box(
        modifier = modifier
            .fillMaxSize()
            .scale(selectionScale)
            .clip(indicatorShape)
            .then(
                if (isSelected) {
                    // Only the selected tab adds shadow, fill and border. The fill and border
                    // reuse indicatorShape so they match the clip.
                    Modifier
                        .shadow(
                            elevation = 8.dp,
                            shape = indicatorShape,
                            ambientColor = if (isDark) Color(0xFF00F5A0).copy(alpha = 0.35f) else Color(0xFF10B981).copy(alpha = 0.2f),
                            spotColor = if (isDark) Color(0xFF10B981).copy(alpha = 0.45f) else Color(0xFF059669).copy(alpha = 0.25f)
                        )
                        .background(brush = indicatorFill, shape = indicatorShape)
                        .border(width = 1.2.dp, brush = activeIndicatorColor, shape = indicatorShape)
                } else {
                    // Leaves the chain unchanged, so an unselected cell draws no background of its
                    // own.
                    Modifier
                }
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is fixed at 20 dp and tinted with the same colour as the label, so both
            // change together on selection.
            Icon(
                imageVector = icon,
                contentDescription = title,
                modifier = Modifier.size(20.dp),
                tint = activeColor
            )

            Spacer(modifier = Modifier.height(2.dp))

            // The explicit 9.5 sp size overrides the font size from labelSmall. A long title is
            // cut to one line with an ellipsis.
            Text(
                text = title,
                color = activeColor,
                fontSize = 9.5.sp,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
