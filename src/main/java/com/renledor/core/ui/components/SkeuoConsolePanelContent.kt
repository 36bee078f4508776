/*
 * Wraps caller content in a rounded box painted as a dark panel. Outside the shape there is a soft
 * drop shadow; under the content go a diagonal body gradient, a faint sheen and a bevelled rim
 * stroke; over it go a bottom darkening band and a radial vignette. The dark-theme flag only
 * changes the shadow strength. `enabled` only fades the whole box to 60% and adds no input
 * handling. Modifier order matters: shadow comes before clip so the shadow is not cut away.
 * drawBehind paints under the children, while drawWithCache's onDrawWithContent paints over them.
 */
package com.renledor.core.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.theme.LocalThemeController

@Composable
fun SkeuoConsolePanel(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(26.dp),
    enabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    // Read from the composition local, so a theme change recomposes the panel with new shadow
    // alphas.
    val darkTheme = LocalThemeController.current.isDarkTheme

    // The disabled state is visual only; the alpha layer fades the painted layers and the children
    // together.
    val alpha = if (enabled) 1f else 0.60f

    Box(
        modifier = modifier
            .shadow(
                elevation = 10.dp,
                shape = shape,
                clip = false,
                ambientColor = Color.Black.copy(alpha = if (darkTheme) 0.20f else 0.10f),
                spotColor = Color.Black.copy(alpha = if (darkTheme) 0.65f else 0.30f),
            )
            .clip(shape)
            .alpha(alpha)
            .drawBehind {
                // drawBehind runs on every draw, so these brushes are rebuilt each frame, unlike
                // the cached overlay layer below.
                val w = size.width
                val h = size.height

                // The gradient runs from the top-left to the bottom-right corner, so the shading
                // follows the box's aspect ratio; the three stops fall at 0, 0.5 and 1.
                val body = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFF3A3A3C),
                        Color(0xFF1C1C1E),
                        Color(0xFF0A0A0B),
                    ),
                    start = Offset(0f, 0f),
                    end = Offset(w, h),
                )
                // A drawRect without a size fills the whole draw area; the earlier clip trims it
                // to the shape.
                drawRect(brush = body)

                // Rim sheen
                drawRect(
                    brush = Brush.linearGradient(
                        colors = listOf(Color.White.copy(alpha = 0.09f), Color.Transparent, Color.White.copy(alpha = 0.05f)),
                        start = Offset(0f, 0f),
                        end = Offset(w, h),
                    ),
                    alpha = 0.55f,
                )

                // The stroke is centred on its path, so a 1.2 dp stroke inset by 1.2 dp keeps its
                // outer edge 0.6 dp inside the bounds.
                val inset = 1.2.dp.toPx()
                // The corner radius is a fixed 24 dp and does not follow the `shape` parameter.
                // With the default 26 dp shape and a 1.2 dp inset, the stroke sits close to the
                // clipped curve.
                drawRoundRect(
                    brush = Brush.linearGradient(
                        colors = listOf(Color.White.copy(alpha = 0.18f), Color.Transparent, Color.Black.copy(alpha = 0.45f)),
                        start = Offset(0f, 0f),
                        end = Offset(w, h),
                    ),
                    cornerRadius = CornerRadius(24.dp.toPx(), 24.dp.toPx()),
                    style = Stroke(width = 1.2.dp.toPx()),
                    topLeft = Offset(inset, inset),
                    size = size.copy(width = w - inset * 2f, height = h - inset * 2f),
                )
            }
            .drawWithCache {
                // These brushes are built once and reused across draws until the size changes.
                val w = size.width
                val h = size.height

                // The band covers the bottom 28%. For a 200 px tall panel it spans y=144 to 200,
                // with the 0.40 stop at y≈166. Above startY the clamped gradient keeps its
                // transparent first stop, so the full-size rect only darkens the band.
                val bottomHeight = h * 0.28f
                val bottomBrush = Brush.verticalGradient(
                    0f to Color.Transparent,
                    0.40f to Color.Black.copy(alpha = 0.22f),
                    1f to Color.Black.copy(alpha = 0.55f),
                    startY = h - bottomHeight,
                    endY = h,
                )

                // The vignette radius is 0.9 of the longer side. For a 300x200 box that gives 270
                // px, so the corners, about 180 px from the centre, reach only two thirds of the
                // ramp toward 0.45 black.
                val innerShadow = Brush.radialGradient(
                    colors = listOf(Color.Transparent, Color.Black.copy(alpha = 0.45f)),
                    center = Offset(w / 2f, h / 2f),
                    radius = maxOf(w, h) * 0.90f,
                )

                // drawContent comes first, so both overlays sit above the children and shade them
                // as well.
                onDrawWithContent {
                    drawContent()
                    drawRect(brush = bottomBrush)
                    // Multiply with a transparent centre leaves the middle untouched and darkens
                    // toward the edges.
                    drawRect(brush = innerShadow, blendMode = BlendMode.Multiply)
                }
            },
    ) {
        // Content runs in BoxScope, so children can position themselves with align.
        content()
    }
}
