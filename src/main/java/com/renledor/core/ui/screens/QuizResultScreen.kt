package com.renledor.core.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Shown to users who already have Pro, so the copy pitches only the Paid tier. The ColumnScope
 * receiver lets it be passed as column-scoped slot content.
 */
private val paidUpgradeText: @Composable (ColumnScope.() -> Unit) = {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            "Upgrade to Paid for Detailed Reports!",
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            "As a Pro user, you get your subjective answers graded. " +
                    "Upgrade to Paid to see full AI improvement feedback.",
            color = Color.White.copy(alpha = 0.8f),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(top = 4.dp)
        )
    }
}

/**
 * For users below Pro. It names both tiers because each one adds a different level of grading.
 */
private val proUpgradeText: @Composable (ColumnScope.() -> Unit) = {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            "Upgrade to Pro/Paid for AI Grading!",
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            "Pro users get their subjective answers graded. " +
                    "Paid users get full detailed AI feedback reports.",
            color = Color.White.copy(alpha = 0.8f),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(top = 4.dp)
        )
    }
}

/**
 * The RowScope receiver matches the content slot of a Material3 Button.
 */
private val returnToDashboardButton: @Composable (RowScope.() -> Unit) = {
    Text("Return to Dashboard", style = MaterialTheme.typography.titleLarge)
}
