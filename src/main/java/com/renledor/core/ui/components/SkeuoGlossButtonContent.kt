/*
 * Draws a clickable box as a glossy steel button that sinks and shrinks slightly while pressed.
 * Press state comes from a remembered interaction source shared with clickable. It is animated
 * into a 0..1 float `press`, which drives the graphics-layer offset and scale and a multiply
 * darkening drawn over the content. The steel layers are drawn under the content inside
 * onDrawWithContent, with brushes built in drawWithCache. Disabling fades the button to 60% and
 * turns off clicks. With indication = null, this custom drawing is the only press feedback.
 */
package com.renledor.core.ui.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.renledor.core.ui.theme.LocalThemeController
import com.renledor.core.ui.theme.PrinterBlack
import com.renledor.core.ui.theme.PrinterSteelDeep
import com.renledor.core.ui.theme.PrinterSteelLight
import com.renledor.core.ui.theme.PrinterSteelSurface

@Composable
fun SkeuoGlossButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(28.dp),
    content: @Composable BoxScope.() -> Unit,
) {
    // Remembered so the same source survives recomposition; clickable emits press interactions
    // into it, and collectIsPressedAsState reads them back.
    val interaction = remember { MutableInteractionSource() }
    val pressed by interaction.collectIsPressedAsState()

    // A 90 ms tween. When the target flips mid-animation, it restarts from the current value, so a
    // very quick tap may never reach 1.
    val press by animateFloatAsState(
        targetValue = if (pressed) 1f else 0f,
        animationSpec = tween(durationMillis = 90, easing = FastOutSlowInEasing),
        label = "gloss_press",
    )

    // The dark flag only changes the shadow alphas and the highlight band strength.
    val darkTheme = LocalThemeController.current.isDarkTheme
    val alpha = if (enabled) 1f else 0.60f

    // graphicsLayer comes first, so its translation and scale move the shadow, the clipped body
    // and the content together.
    Box(
        modifier = modifier
            .graphicsLayer {
                // translationY is in pixels, not dp. At press=1 the button drops 10 px and scales
                // to 98.5%; at press=0.5 it drops 5 px and scales to 99.25%.
                translationY = lerp(0f, 10f, press)
                scaleX = lerp(1f, 0.985f, press)
                scaleY = lerp(1f, 0.985f, press)
            }
            .shadow(
                elevation = 12.dp,
                shape = shape,
                clip = false,
                ambientColor = PrinterBlack.copy(alpha = if (darkTheme) 0.22f else 0.12f),
                spotColor = PrinterBlack.copy(alpha = if (darkTheme) 0.70f else 0.38f),
            )
            .clip(shape)
            .alpha(alpha)
            .clickable(
                enabled = enabled,
                interactionSource = interaction,
                indication = null,
                onClick = onClick,
            )
            .drawWithCache {
                // These values are computed from the current size and cached across draws until
                // the size changes.
                val w = size.width
                val h = size.height

                val body = Brush.linearGradient(
                    colors = listOf(
                        PrinterSteelLight,
                        PrinterSteelSurface,
                        PrinterSteelDeep,
                    ),
                    start = Offset(0f, 0f),
                    end = Offset(w, h),
                )

                val rim = Brush.linearGradient(
                    colors = listOf(Color.White.copy(alpha = 0.14f), Color.Transparent, Color.Black.copy(alpha = 0.50f)),
                    start = Offset(0f, 0f),
                    end = Offset(w, h),
                )

                // The band ends at 55% of the width and 65% of the height, and the clamp keeps the
                // transparent last stop beyond that. It therefore lights only the upper-left area,
                // peaking at (0.275w, 0.325h).
                val highlightBand = Brush.linearGradient(
                    colors = listOf(
                        Color.Transparent,
                        Color.White.copy(alpha = if (darkTheme) 0.12f else 0.14f),
                        Color.Transparent,
                    ),
                    start = Offset(0f, 0f),
                    end = Offset(w * 0.55f, h * 0.65f),
                )

                // White fades to transparent by the diagonal's midpoint. Drawn at alpha 0.65, its
                // peak is about 0.117 white.
                val clearcoat = Brush.linearGradient(
                    colors = listOf(Color.White.copy(alpha = 0.18f), Color.Transparent, Color.Transparent),
                    start = Offset(0f, 0f),
                    end = Offset(w, h),
                )

                val inset = 1.2.dp.toPx()
                // The corner radius is elliptical and proportional to size, independent of
                // `shape`. For a 200x56 px button it is 28 x 12.32 px.
                val cornerPx = CornerRadius(w * 0.14f, h * 0.22f)

                // Draw order is body, clearcoat, highlight band, rim, children, then the press
                // overlay, so the children sit above the rim.
                onDrawWithContent {
                    drawRect(brush = body)

                    // Clearcoat sheen
                    drawRect(brush = clearcoat, alpha = 0.65f)

                    // Highlight band
                    drawRect(brush = highlightBand)

                    // Inner bevel rim
                    drawRoundRect(
                        brush = rim,
                        topLeft = Offset(inset, inset),
                        size = Size(w - inset * 2f, h - inset * 2f),
                        cornerRadius = cornerPx,
                        style = Stroke(width = 1.2.dp.toPx()),
                    )

                    // Children are drawn after the steel layers but before the darkening, so
                    // pressing shades them too.
                    drawContent()

                    // When pressed, darken slightly
                    if (press > 0.001f) {
                        drawRect(
                            color = Color.Black.copy(alpha = 0.10f * press),
                            blendMode = BlendMode.Multiply,
                        )
                    }
                }
            }
            .semantics { role = Role.Button },
    ) {
        // Content runs in BoxScope, so children can use align within the button.
        content()
    }
}
