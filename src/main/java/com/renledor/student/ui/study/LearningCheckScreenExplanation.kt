/*
 * Shows the explanation block under a learning-check question: a bold heading in a fixed colour, a
 * small gap, then the question's explanation text in the theme's muted on-surface colour.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.renledor.core.common.domain.models.Question

@Composable
internal fun LearningCheckScreenExplanation(question: Question) {
    Column(
        modifier = Modifier
            .padding(14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Explanation:",
            style = MaterialTheme.typography.titleSmall,
            color = Color(0xFF38BDF8),
            fontWeight = FontWeight.Bold
        )
        // The 2 dp spacer is the only gap between the heading and the body, because the column's
        // top arrangement adds no spacing of its own.
        Spacer(modifier = Modifier.size(2.dp))
        // A null explanation is swapped for a fixed generic sentence, so body text always appears
        // below the heading.
        Text(
            text = question.explanation ?: "Demonstrated core understanding.",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
