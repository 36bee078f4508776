/*
 * A function object of type (DrawScope) -> Unit that paints a jewel-style indicator light, so it
 * can be handed straight to a Canvas as onDraw. Layers are painted in order: a metallic bezel
 * disc, a dark recess at 80% radius, a glow when lit, the jewel at 65% radius, then a specular
 * dot. `color` is used only when lit; the unlit jewel uses fixed colours.
 */
package com.renledor.core.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class SkeuoJewelLedCanvas(
    private val color: Color,
    private val lit: Boolean,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // The centre is taken from both dimensions, but the radius only from the width, so a
            // wide canvas gives a circle that overflows vertically.
            val cx = size.width / 2f
            val cy = size.height / 2f
            // Radius follows the width; the LED is expected to be square.
            val r = size.width / 2f
            val center = Offset(cx, cy)

            // Bezel / holder
            val bezelBrush = Brush.linearGradient(
                colors = listOf(
                    Color.White.copy(alpha = 0.90f),
                    Color(0xFF94A3B8),
                    Color(0xFF334155),
                    Color.White.copy(alpha = 0.80f),
                ),
                start = Offset(0f, 0f),
                end = Offset(size.width, size.height),
            )

            // At full radius, the bezel touches the canvas edges.
            drawCircle(brush = bezelBrush, radius = r, center = center)
            drawCircle(color = Color(0xFF0A0F1D), radius = r * 0.80f, center = center)

            // Outer glow
            if (lit) {
                // The gradient radius is 1.5r but the circle is only 1.4r, so the glow is cut off
                // at about 0.027 alpha instead of reaching transparent. It also extends 0.4r past
                // the bounds, which nothing here clips; for a 14 dp LED that is 9.8 dp around the
                // centre.
                val glow = Brush.radialGradient(
                    colors = listOf(
                        color.copy(alpha = 0.55f),
                        color.copy(alpha = 0.20f),
                        Color.Transparent,
                    ),
                    center = center,
                    radius = r * 1.5f,
                )
                // The glow is drawn after the recess, so it tints the recess and bezel before the
                // jewel covers the middle.
                drawCircle(brush = glow, radius = r * 1.4f, center = center)
            }

            // Jewel body
            val jewel = if (lit) {
                // The bright centre sits up and left at 40%, offset from the disc centre, giving
                // the jewel a lit-from-top-left look.
                Brush.radialGradient(
                    colors = listOf(
                        Color.White.copy(alpha = 0.85f),
                        color,
                        color.copy(alpha = 0.80f),
                    ),
                    center = Offset(size.width * 0.40f, size.height * 0.40f),
                    radius = r * 0.65f,
                )
            } else {
                Brush.radialGradient(
                    colors = listOf(
                        Color(0xFF475569),
                        Color(0xFF1E293B),
                    ),
                    center = center,
                    radius = r * 0.65f,
                )
            }

            // The gradient radius equals the disc radius, so the last stop lands exactly on the
            // jewel's edge.
            drawCircle(brush = jewel, radius = r * 0.65f, center = center)

            // Specular highlight
            drawCircle(
                color = Color.White.copy(alpha = if (lit) 0.95f else 0.50f),
                radius = r * 0.18f,
                center = Offset(size.width * 0.38f, size.height * 0.36f),
            )
        }
    }
}
