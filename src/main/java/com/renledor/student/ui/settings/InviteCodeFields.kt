/*
 * Lays out the code entry column: a help line, a single-line field bound to codeText and, once
 * resultMessage holds text, a tinted box showing it. Each edit goes into codeText uppercased and
 * cut to 20 characters. The message itself is written elsewhere. Its success mark decides whether
 * the box is green or red.
 */
package com.renledor.student.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

internal class InviteCodeFields(
    private val codeText: MutableState<String>,
    private val resultMessage: MutableState<String?>
) {
    @Composable
    operator fun invoke() {
        // One value sets both the gap between rows and the field's corner radius, so changing it
        // changes both.
        val spacing = 16
        Column(verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
            Text(
                "Enter your invite or promo code to unlock premium features or extend your trial.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            val codeState = codeText
            val code = codeState.value
            // Built once and remembered, so it keeps writing to the codeText captured on first
            // composition. Pasting 25 lowercase letters stores only the first 20, uppercased.
            val onValueChange = remember {
                { input: String ->
                    codeState.value = input.uppercase().take(20)
                }
            }
            OutlinedTextField(
                value = code,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                label = PromoCodeLabelLambda.content,
                placeholder = PromoPlaceholderLambda.content,
                leadingIcon = ShareIconLambda.content,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                singleLine = true,
                shape = RoundedCornerShape(spacing.dp)
            )
            val message = resultMessage.value
            // Null hides the box. An empty string would still show an empty red box, since it
            // lacks the success mark.
            if (message != null) {
                // This must stay the same test for the surface and the text, or text and surface
                // colors will disagree.
                val tone = Color(if (message.contains("✅")) 0xFF4CAF50 else 0xFFF44336)
                // The backdrop reuses the text tone at 20% opacity, so each result sits on a faint
                // wash of its own color.
                Surface(shape = RoundedCornerShape(12.dp), color = tone.copy(alpha = 0.2f)) {
                    Text(message, modifier = Modifier.padding(12.dp), color = tone, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
