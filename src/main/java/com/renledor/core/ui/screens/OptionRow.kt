/*
 * Renders one answer choice with a caller-supplied accent color: a circular badge with
 * statusLabel, the option text, and a trailing check or cross icon once answerState is true.
 * isSelected and answerState together set the emphasis, since either one colors the badge label
 * and brightens the text, while only isSelected makes the text bold. Because answerState is read
 * inside the composable, flipping its value recomposes the row and reveals the icons.
 */
package com.renledor.core.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class OptionRow(private val color: Color, private val isSelected: Boolean, private val optionText: String, private val isCorrect: Boolean, private val statusLabel: String, private val answerState: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge uses color at two alphas, a 15% fill and a 60% border, so any accent
            // passed in gives a matching tinted ring.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(color.copy(alpha = 0.15f))
                    .border(1.dp, color.copy(alpha = 0.6f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = statusLabel,
                    color = if (isSelected || answerState.value) color else Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.width(14.dp))

            // Option Text
            Text(
                text = optionText,
                modifier = Modifier.weight(1f),
                color = if (isSelected || answerState.value) Color.White else Color(0xFFCBD5E1),
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                style = MaterialTheme.typography.bodyLarge
            )

            // Status Icons (After Submit)
            when {
                // The branches are checked in order, so a correct row shows the green check
                // whether or not it was selected.
                answerState.value && isCorrect -> {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        tint = Color(0xFF10B981)
                    )
                }

                // For example, answerState true, isSelected true and isCorrect false give the red
                // cross, while an unselected wrong option, or any row while answerState is false,
                // gets no icon.
                answerState.value && isSelected && !isCorrect -> {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        tint = Color(0xFFEF4444)
                    )
                }
            }
        }
    }
}
