package com.renledor.student.ui.fairness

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
import androidx.compose.ui.unit.dp

import com.renledor.core.ui.components.RenleDorLogo

internal class FairnessHeaderLambda {

    companion object {
        val INSTANCE: @Composable () -> Unit = {
            // The 16dp padding applies only to the row; the logo and column use the bare modifier.
            // Row: logo next to a column with the ledger title and tagline
            Row(modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // The logo is emitted before the column, so it comes first in the row.
                RenleDorLogo(Modifier, 48f, true)
                Spacer(Modifier.width(14.dp))
                // Column with the title and tagline
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // This title uses a fixed colour, so unlike the tagline it does not follow the
                    // theme's colour scheme.
                    Text("Transparent Family Ledger", color = Color(0xFF00E5FF), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                    Text("Every restriction is clear. Every reward is earned.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
