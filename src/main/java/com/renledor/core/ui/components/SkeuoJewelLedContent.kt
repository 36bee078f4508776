/*
 * Sizes a Canvas to a square of `size` (default 14 dp) and paints it with SkeuoJewelLedCanvas,
 * matching that painter's assumption that width equals height.
 */
package com.renledor.core.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SkeuoJewelLed(
    modifier: Modifier = Modifier,
    size: Dp = 14.dp,
    color: Color,
    lit: Boolean,
) {
    Canvas(modifier = modifier.size(size), onDraw = SkeuoJewelLedCanvas(color, lit))
}
