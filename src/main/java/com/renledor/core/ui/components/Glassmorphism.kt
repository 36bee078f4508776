/*
 * Wraps the caller's content in a Box styled by skeuoCard, with the content placed at the
 * top-start corner.
 */
package com.renledor.core.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

@Composable
fun GlassCard(
    modifier: Modifier = Modifier,
    blurRadius: Float = 24f,
    darkOverride: Boolean? = null,
    content: @Composable () -> Unit
) {
    val finalModifier = modifier.composed {
        // blurRadius is used as the corner radius in dp, so the default 24f gives 24.dp rounded
        // corners, while the elevation stays fixed at 8.dp.
        skeuoCard(RoundedCornerShape(blurRadius.dp), 8.dp)
    }
    Box(
        modifier = finalModifier,
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
