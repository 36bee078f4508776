package com.renledor.core.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

private val goBackButtonLabel: @Composable (RowScope.() -> Unit) = {
    Text("Go Back", fontWeight = FontWeight.Bold)
}

/**
 * Smaller and lighter than Go Back, which keeps the quit action less prominent.
 */
private val quitButtonLabel: @Composable (RowScope.() -> Unit) = {
    Text("Quit", fontSize = 12.sp, fontWeight = FontWeight.SemiBold, color = Color(0xFF94A3B8))
}

/**
 * Renders the lambda's targetQuestion, not outer state, so the outgoing and incoming questions
 * each keep their own text during the AnimatedContent transition.
 */
private val questionText: @Composable (AnimatedContentScope.(targetQuestion: String) -> Unit) = { targetQuestion ->
    Text(
        targetQuestion,
        color = Color.White,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleLarge.copy(fontSize = 19.sp, lineHeight = 26.sp)
    )
}

private val integerAnswerPlaceholder: @Composable (() -> Unit) = {
    Text("Enter Integer Answer")
}

private val explanationPlaceholder: @Composable (() -> Unit) = {
    Text("Enter your detailed explanation")
}
