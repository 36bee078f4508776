/*
 * Title on the titleLarge scale, colored white explicitly instead of inheriting the content color,
 * with the color and semibold arguments overriding those in the style.
 */
package com.renledor.student.ui.study

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal val LearnedMaterialsScreenLambda1: @Composable () -> Unit = {
    Text(
        "Learned Library & Notes",
        color = Color.White,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleLarge
    )
}
