/*
 * Holds one shared row-scoped "Go Back to Home" label, created once for reuse in row content
 * slots.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object `ComposableSingletons$SubscriptionExpiredScreenKt` {
    /**
     * The explicit bold weight overrides titleMedium's weight, while the rest of that style is
     * kept.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            "Go Back to Home",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
