/*
 * Shows a one-line status row for a quiz the student is working through, built only from the
 * fields of the QuizProgressPayload it receives. The left group pairs a book emoji with a title
 * and the current question. The text on the right shows the estimated time left in minutes.
 * Nothing is remembered between recompositions.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renledor.network.data.notifications.QuizProgressPayload

@Composable
internal fun QuizProgressSection(payload: QuizProgressPayload) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Text("📚 ", fontSize = 22.sp)
            Spacer(Modifier.width(10.dp))
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text("Active Study Session", color = Color.White, fontWeight = FontWeight.Bold)
                // Adding 1 turns questionIndex 0 into the label Q1, and long question text is cut
                // to one line that ends in an ellipsis.
                Text(
                    text = "Q${payload.questionIndex + 1}: ${payload.currentQuestionText}",
                    color = Color(0xFF94A3B8),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // If etaSeconds is an integer, the division truncates, so 150 gives "ETA 2m" and anything
        // under 60 gives "ETA 0m".
        Text(
            text = "ETA ${payload.etaSeconds / 60}m",
            color = Color(0xFF00E5FF),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
