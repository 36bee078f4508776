package com.renledor.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A small status lamp: the jewel LED in the given colour, glowing while lit.
 */
@Composable
fun SkeuoIndicatorLight(
    modifier: Modifier = Modifier,
    size: Dp,
    color: Color,
    lit: Boolean
) {
    SkeuoJewelLed(modifier = modifier, size = size, color = color, lit = lit)
}

/**
 * A light board of sky-tinted paper with a soft shadow and a thin rim. It adds no inner padding.
 */
@Composable
fun SkeuomorphicSkyPaperBoard(
    modifier: Modifier = Modifier,
    panelShape: Shape = RoundedCornerShape(22.dp),
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier
            .shadow(
                elevation = 8.dp,
                shape = panelShape,
                clip = false,
                ambientColor = Color(0xFF0284C7).copy(alpha = 0.12f),
                spotColor = Color(0xFF0F172A).copy(alpha = 0.18f)
            )
            .clip(panelShape)
            .background(
                Brush.verticalGradient(listOf(Color(0xFFF0F9FF), Color(0xFFE0F2FE), Color(0xFFF8FAFC))),
                panelShape
            )
            .border(1.dp, Color(0xFFBAE6FD), panelShape)
    ) {
        content()
    }
}
