/*
 * Keeps three row-scoped text labels for the restricted-app screen as shared singletons, all
 * styled from MaterialTheme typography.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$RestrictedAppScreenKt` {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text("Earn More Credits", style = MaterialTheme.typography.titleMedium)
    }
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text("Earn Focus Credits", style = MaterialTheme.typography.titleMedium)
    }
    /**
     * The close label uses bodyLarge instead of titleMedium, which sets it apart from the two
     * credit labels.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text("Close App", style = MaterialTheme.typography.bodyLarge)
    }
}
