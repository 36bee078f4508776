/*
 * Lays out a question header in a padded column with 10dp between children: a small cyan PYQ
 * badge, shown only when isPYQ is true, then the bold question text. The text sits in
 * AnimatedContent keyed on the question string, so a change of text cross-fades, while a new
 * Question with identical text does not animate.
 */
package com.renledor.core.ui.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renledor.core.common.domain.models.Question

internal class QuestionBlock(private val question: Question) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {

            // When isPYQ is false nothing is emitted here, so the text becomes the first child and
            // no space is reserved above it.
            if (question.isPYQ) {
                // The fill and border use the same cyan at 15% and 50% alpha, matching the badge
                // text color so the chip reads as one tinted tag.
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = Color(0xFF00E5FF).copy(alpha = 0.15f),
                    border = BorderStroke(1.dp, Color(0xFF00E5FF).copy(alpha = 0.5f))
                ) {
                    // Inner padding of 8dp by 3dp sizes the chip, and spacedBy(4.dp) has no effect
                    // while the row holds only one Text.
                    Row(
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Text(
                            text = "PYQ",
                            fontSize = 11.sp,
                            color = Color(0xFF00E5FF),
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }

            // Question Text
            AnimatedContent(
                targetState = question.question,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "QuestionText"
            ) { questionText ->
                Text(
                    text = questionText,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 30.sp
                )
            }
        }
    }
}
