/*
 * Renders a centered panel telling the user that a parent quick pass is pending. It shows a lit
 * gold indicator with a heading, a line naming the requested minutes, and a Cancel button. The
 * minutes come from shared mutable state that is read during composition, so a change to that
 * state recomposes the message.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.components.SkeuoIndicatorLight

internal class QuickPassRequestedPanel(
    private val onCancelQuickPass: () -> Unit,
    private val primaryGold: Color,
    private val selectedDuration: MutableState<Int>,
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                SkeuoIndicatorLight(size = 9.dp, color = primaryGold, lit = true)

                Spacer(Modifier.width(8.dp))

                Text(
                    text = "Parent Quick Pass Requested",
                    style = MaterialTheme.typography.titleSmall,
                    color = primaryGold,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(Modifier.height(4.dp))

            // Prints the selected duration as a raw integer followed by mins, so a value of 15
            // gives "Awaiting parent approval for 15 mins…", with no unit conversion or
            // pluralization.
            Text(
                text = "Awaiting parent approval for ${selectedDuration.value} mins on their RenleDor app...",
                style = MaterialTheme.typography.bodySmall,
                color = Color.White.copy(alpha = 0.85f),
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(8.dp))

            // The cancel callback goes straight to the button with no haptic feedback, unlike the
            // click handler classes.
            Button(onClick = onCancelQuickPass) {
                Text("Cancel")
            }
        }
    }
}
