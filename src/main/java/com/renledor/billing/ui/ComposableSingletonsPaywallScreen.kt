/*
 * Keeps paywall content as top-level composable lambda values, so callers can pass them as slots
 * or invoke them directly. The body lambda stacks two price lines, a 24 dp gap and one FeatureItem
 * call per feature string inside a column padded by 24 dp and aligned top-start, while the promo
 * lambda only emits a label.
 */
package com.renledor.billing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

val paywallBodyLambda: @Composable () -> Unit = {
    Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text("₹199 / month", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        // Both price strings are fixed literals, so the yearly figure and the saving are not
        // computed from the monthly price.
        Text("or ₹1699 / year (Save 28%)", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.size(24.dp))
        FeatureItem("Gemini AI Quiz Generation")
        FeatureItem("Unlimited App Restrictions")
        FeatureItem("Detailed Progress Reports")
        FeatureItem("Multi-device Sync")
    }
}

internal val promoCodeFieldLambda: @Composable () -> Unit = {
    Text("Promo Code (Optional)")
}
