/*
 * Renders the passed question string as semibold titleLarge text in the theme's onSurface color.
 */
package com.renledor.restriction.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * The AnimatedContentScope receiver means this can only be called inside an AnimatedContent
 * content lambda.
 */
@Composable
fun AnimatedContentScope.QuizQuestionContent(targetQuestion: String) {
    Text(
        text = targetQuestion,
        style = MaterialTheme.typography.titleLarge,
        fontWeight = FontWeight.SemiBold,
        color = MaterialTheme.colorScheme.onSurface
    )
}
