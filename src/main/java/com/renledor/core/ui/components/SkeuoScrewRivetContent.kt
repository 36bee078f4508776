package com.renledor.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Draws nothing; the parameters are not used.
@Composable
fun SkeuoScrewRivet(
    modifier: Modifier = Modifier,
    radius: Dp = 10.dp,
) {
}
