/*
 * Small label that marks a question as a PYQ, styled with the theme's labelSmall text and padded
 * on all sides.
 */
package com.renledor.core.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renledor.core.common.domain.models.Question

@Composable
fun PyqLabel(question: Question) {
    // A null pyqYear leaves only the trophy, "PYQ" and a trailing space. The year is otherwise
    // interpolated as is.
    Text(
        text = "🏆 PYQ ${question.pyqYear ?: ""}",
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        color = Color(0xFF00E5FF),
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.labelSmall
    )
}
