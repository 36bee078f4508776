/*
 * Renders a banner row with a bolt glyph next to a two-line column: a title, then a message that
 * gives the required and available credit counts. Nothing here compares the two counts, so the
 * caller decides when the banner is shown. It shows whatever numbers it is given.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Banner telling the user they lack the credits required to unlock the app. */
internal class RestrictedAppEarnInsufficientCredits(
    private val creditsRequired: Int,
    private val creditsAvailable: Int
) {
    @Composable
    operator fun invoke() {
        // Row: icon followed by the text column
        Row(
            modifier = Modifier.padding(14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("⚡", fontSize = 20.sp)
            // This fixed gap keeps the text column apart from the glyph. The Row's Start
            // arrangement keeps them side by side.
            Spacer(Modifier.width(10.dp))

            // Column: title and explanation
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text("Insufficient Credits", color = Color(0xFFFDE68A), fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall)
                Spacer(Modifier.height(2.dp))
                // The message is built from three joined literals. For example, creditsRequired 30
                // and creditsAvailable 12 give "Requires 30 credits (You have 12). Take a 2-min
                // quiz or ask parent for a Quick Pass."
                val message = "Requires $creditsRequired credits " +
                    "(You have $creditsAvailable). " +
                    "Take a 2-min quiz or ask parent for a Quick Pass."
                // The fixed 18.sp line height keeps line spacing even when the message wraps onto
                // several lines.
                Text(message, color = Color.White.copy(alpha = 0.85f), lineHeight = 18.sp,
                    style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
