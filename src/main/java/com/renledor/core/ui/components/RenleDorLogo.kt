/*
 * Draws the logo as a stack of concentric circular layers inside a square Box of size dp. The
 * first layer is a radial-gradient glow. Over it sits a dark disc with a shadow and a gradient
 * border, and the disc holds the drawable and a top sheen. Each layer sizes itself as a fraction
 * of its parent, so the whole logo scales with size alone. Siblings paint in declaration order, so
 * the sheen covers the upper part of the image.
 */
package com.renledor.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renledor.app.R

/**
 * RenleDorLogo
 *
 * Renders the logo drawable inside a circular glowing frame,
 * scaled to the requested size.
 *
 * @param size    Size in dp (width = height, the icon is square)
 * @param enabled Unused
 */
@Composable
fun RenleDorLogo(
    modifier: Modifier = Modifier,
    size: Float = 120f,
    enabled: Boolean = false
) {
    // A single CircleShape is shared by every clip, shadow, border and background, which keeps all
    // layers concentric circles. Changing it here reshapes the whole logo at once.
    val shape = CircleShape

    // With the default size 120f, the Box is 120.dp and the glow is 0.92 of that, 110.4.dp. The
    // disc is 0.86 of the Box, 103.2.dp, and the image is 0.86 of the disc, about 88.75.dp, fitted
    // without cropping. The sheen spans the disc's full width and 0.48 of its height, about
    // 49.5.dp, at the top. On that wide, short box CircleShape gives a pill shape, which the
    // disc's own circular clip trims further.
    Box(
        modifier = modifier.size(size.dp),
        contentAlignment = Alignment.Center
    ) {
        // Outer ethereal aura glow
        Box(
            modifier = Modifier
                .fillMaxSize(0.92f)
                .clip(shape)
                .background(
                    brush = Brush.radialGradient(
                        listOf(
                            Color(0xFF00E5FF).copy(alpha = 0.25f),
                            Color(0xFF0284C7).copy(alpha = 0.12f),
                            Color.Transparent
                        )
                    )
                )
        )

        // Core logo crystal with drop shadow, border, and fill
        Box(
            modifier = Modifier
                .fillMaxSize(0.86f)
                .shadow(
                    elevation = 16.dp,
                    shape = shape,
                    ambientColor = Color(0xFF00E5FF).copy(alpha = 0.4f),
                    spotColor = Color(0xFF0284C7).copy(alpha = 0.5f)
                )
                .clip(shape)
                .background(Color(0xFF070B14))
                .border(
                    width = 2.5.dp,
                    brush = Brush.linearGradient(
                        listOf(
                            Color.White.copy(alpha = 0.95f),
                            Color(0xFF94A3B8),
                            Color(0xFF334155),
                            Color.White.copy(alpha = 0.8f)
                        )
                    ),
                    shape = shape
                ),
            contentAlignment = Alignment.Center
        ) {
            // Main logo image
            Image(
                painter = painterResource(id = R.drawable.png_icon),
                contentDescription = "RenleDor Academic Guardian Logo",
                modifier = Modifier
                    .fillMaxSize(0.86f)
                    .clip(shape),
                contentScale = ContentScale.Fit
            )

            // Top light reflection sheen (crystal glass effect)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.48f)
                    .align(Alignment.TopCenter)
                    .clip(shape)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color.White.copy(alpha = 0.45f),
                                Color.White.copy(alpha = 0.08f),
                                Color.Transparent
                            )
                        )
                    )
            )
        }
    }
}
