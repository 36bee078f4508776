/*
 * Draws a rounded card that shows a fixed heading above a question's explanation text. The
 * function extends AnimatedVisibilityScope, so it can only be called where that scope is the
 * receiver. Data flows one way: the Question is read once per composition and its explanation goes
 * straight into the body text, with no state kept here.
 */
package com.renledor.core.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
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

@Composable
    fun AnimatedVisibilityScope.QuizConceptSurface(question: Question) {
        // The card spans the full width with a 16dp gap above it. The fill uses alpha 0.9 and the
        // border alpha 0.4, so what lies behind shows through slightly.
        Surface(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            shape = RoundedCornerShape(16.dp),
            color = Color(0xFF0D1424).copy(alpha = 0.9f),
            border = BorderStroke(1.dp, Color(0xFF10B981).copy(alpha = 0.4f))
        ) {
            // Content sits 16dp inside the border, with 6dp between heading and body, and each
            // child is centered horizontally.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "💡 CONCEPT EXPLANATION",
                    color = Color(0xFF10B981),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                // A null explanation becomes an empty string, so the heading still renders over a
                // blank body instead of the card being left out.
                Text(
                    text = question.explanation ?: "",
                    color = Color(0xFFE2E8F0),
                    lineHeight = 20.sp,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
