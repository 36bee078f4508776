/*
 * Draws a sunken well behind caller content. A translucent dark diagonal fill, a top shadow and a
 * bottom highlight go behind the children, and two inset rim strokes go over them. There is no
 * shadow modifier; depth comes only from the inner gradients. Dark theme deepens the fill's last
 * stop and the top shadow and softens the highlight. `enabled` only fades everything to 60%.
 */
package com.renledor.core.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.theme.LocalThemeController
import com.renledor.core.ui.theme.SkeuoLine

@Composable
fun SkeuoInputWell(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(22.dp),
    enabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    val darkTheme = LocalThemeController.current.isDarkTheme
    val alpha = if (enabled) 1f else 0.60f
    // Computed during composition and captured by the cached draw block below.
    val borderRim = SkeuoLine.copy(alpha = 0.28f)

    Box(
        modifier = modifier
            .clip(shape)
            .alpha(alpha)
            .drawWithCache {
                val w = size.width
                val h = size.height

                // Only the last diagonal stop depends on theme: 0.40 black in dark and 0.22 in
                // light.
                val bg = Brush.linearGradient(
                    colors = listOf(
                        Color.Black.copy(alpha = 0.30f),
                        Color.Black.copy(alpha = 0.22f),
                        Color.Black.copy(alpha = if (darkTheme) 0.40f else 0.22f),
                    ),
                    start = Offset(0f, 0f),
                    end = Offset(w, h),
                )

                // Without startY and endY, the gradient spans the full height. For a 100 px well,
                // the shadow fades to transparent by y=45 and stays clear below.
                val topShadow = Brush.verticalGradient(
                    0f to Color.Black.copy(alpha = if (darkTheme) 0.45f else 0.22f),
                    0.45f to Color.Transparent,
                    1f to Color.Transparent,
                )

                // Stays transparent down to 55% of the height, then ramps to white at the bottom
                // edge.
                val bottomHighlight = Brush.verticalGradient(
                    0f to Color.Transparent,
                    0.55f to Color.Transparent,
                    1f to Color.White.copy(alpha = if (darkTheme) 0.08f else 0.12f),
                )

                val innerRim = Brush.linearGradient(
                    colors = listOf(
                        Color.Black.copy(alpha = 0.45f),
                        Color.Transparent,
                        Color.White.copy(alpha = 0.06f),
                    ),
                    start = Offset(0f, 0f),
                    end = Offset(w, h),
                )

                // With a 1 dp stroke centred on a 1 dp inset, the stroke's outer edge sits 0.5 dp
                // inside the bounds.
                val inset = 1.dp.toPx()

                onDrawWithContent {
                    // The background and gradients sit behind the children; only the rims
                    // are drawn over them.
                    drawRect(brush = bg)

                    drawRect(brush = topShadow)
                    drawRect(brush = bottomHighlight)

                    drawContent()

                    // Dark at the top-left and faintly light at the bottom-right, which reads as a
                    // recessed edge.
                    drawRoundRect(
                        brush = innerRim,
                        topLeft = Offset(inset, inset),
                        size = size.copy(width = w - inset * 2f, height = h - inset * 2f),
                        cornerRadius = CornerRadius(20.dp.toPx(), 20.dp.toPx()),
                        style = androidx.compose.ui.graphics.drawscope.Stroke(width = 1.dp.toPx()),
                    )

                    // This stroke uses the same geometry and is drawn over the gradient rim,
                    // tinting it with the border colour. The fixed 20 dp corners do not track the
                    // `shape` parameter.
                    drawRoundRect(
                        color = borderRim,
                        topLeft = Offset(inset, inset),
                        size = size.copy(width = w - inset * 2f, height = h - inset * 2f),
                        cornerRadius = CornerRadius(20.dp.toPx(), 20.dp.toPx()),
                        style = androidx.compose.ui.graphics.drawscope.Stroke(width = 1.dp.toPx()),
                    )
                }
            },
    ) {
        // Content runs in BoxScope, so children can be aligned inside the well.
        content()
    }
}
