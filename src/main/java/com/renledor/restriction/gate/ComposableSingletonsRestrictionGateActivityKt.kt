/*
 * Holds two fixed composable lambdas as object fields, so the same instances can be reused
 * wherever they are passed. The first fills its box and centers a circular logo image; the second
 * is row-scoped content showing a single text.
 */
package com.renledor.restriction.gate

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object ComposableSingletonsRestrictionGateActivityKt {
    internal val lambda_1: @Composable BoxScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The image is cropped to fill a 120 dp square and clipped to a circle, then outlined
            // by a 2 dp ring in the theme's primary color at 30 percent opacity, using the same
            // circle shape.
            Image(
                painter = painterResource(id = 2131165253),
                contentDescription = "RenleDor Logo",
                modifier = Modifier.size(120.dp).clip(CircleShape).background(Color.Transparent)
                    .border(2.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.3f), CircleShape),
                contentScale = ContentScale.Crop
            )
        }
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text("Open RenleDor")
    }
}
