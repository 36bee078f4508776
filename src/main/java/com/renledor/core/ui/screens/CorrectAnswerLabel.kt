/*
 * Shows a question's correct answer as bold green text with 14dp padding, prefixed by "Correct
 * Answer: ".
 */
package com.renledor.core.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.renledor.core.common.domain.models.Question

internal class CorrectAnswerLabel(private val question: Question) {
    @Composable
    operator fun invoke() {
        // The question must be a Question.IntegerType, because any other subtype makes this cast
        // throw ClassCastException during composition.
        val correctAnswer =
            "Correct Answer: ${(question as Question.IntegerType).correctAnswer}"
        androidx.compose.material3.Text(
            text = correctAnswer,
            modifier = Modifier.padding(14.dp),
            color = Color(0xFF10B981),
            fontWeight = FontWeight.Bold
        )
    }
}
