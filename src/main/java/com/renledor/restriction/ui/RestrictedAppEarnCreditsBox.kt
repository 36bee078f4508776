/*
 * Renders the credit-balance part of the unlock screen as a horizontally centred column: a header,
 * the current balance with a bolt glyph, and the cost line. The caller passes in all three values.
 * canAfford is used as given, not worked out from the two counts, and it only picks the balance
 * colour.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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

/**
 * The credit-balance box.
 *
 * Displays:
 * - "FOCUS CREDITS" header
 * - Current balance followed by a bolt icon
 * - Cost label: "Cost: N pts"
 */
internal class RestrictedAppEarnCreditsBox(
    private val creditsRequired: Int,
    private val creditsAvailable: Int,
    private val canAfford: Boolean
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // boxScope is never read.
        // Column: header, balance row and cost label
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("FOCUS CREDITS", color = Color(0xFF64748B), fontWeight = FontWeight.Bold, letterSpacing = 0.8.sp,
                style = MaterialTheme.typography.labelSmall)
            // The same 4.dp value also sets the gap between the balance number and the bolt glyph,
            // so changing it moves both gaps.
            val spacing = 4.dp
            Spacer(Modifier.height(spacing))

            // Row: balance and bolt icon
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // The balance is printed as its plain integer, with no clamping or formatting.
                // Zero shows as "0" and a negative count keeps its minus sign. The colour is the
                // only thing canAfford switches.
                Text(creditsAvailable.toString(), color = if (canAfford) {
                    Color(0xFF38BDF8)
                } else {
                    Color(0xFF94A3B8)
                }, fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.width(spacing))
                Text("⚡", fontSize = 18.sp)
            }
            Spacer(Modifier.height(2.dp))
            // creditsRequired is put into the text unchanged, so 15 shows as "Cost: 15 pts". The
            // grey is the same as the not-affordable balance colour, made partly transparent.
            Text("Cost: $creditsRequired pts", color = Color(0xFF94A3B8).copy(alpha = 0.8f),
                style = MaterialTheme.typography.bodySmall)
        }
    }
}
