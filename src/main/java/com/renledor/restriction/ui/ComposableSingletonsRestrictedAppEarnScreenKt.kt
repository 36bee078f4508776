/*
 * Holds ready-made composable lambdas for the restricted-app earn screen, kept as vals in one
 * object so each lambda instance is built once and then reused.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object `ComposableSingletons$RestrictedAppEarnScreenKt` {
    /**
     * The first seven lambdas emit nothing, so any slot given one of them stays blank.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {}

    internal val lambda_2: @Composable () -> Unit = {}

    internal val lambda_3: @Composable () -> Unit = {}

    internal val lambda_4: @Composable () -> Unit = {}

    internal val lambda_5: @Composable () -> Unit = {}

    internal val lambda_6: @Composable RowScope.() -> Unit = {}

    internal val lambda_7: @Composable RowScope.() -> Unit = {}

    /**
     * Shows a Cancel label in a fixed ARGB color rather than a theme color; the RowScope receiver
     * lets it fill row-scoped content slots.
     */
    internal val lambda_8: @Composable RowScope.() -> Unit = {
        Text("Cancel", color = Color(0xFF94A3B8))
    }

    /**
     * Shows sample wording in a fixed muted color; it has no receiver, so it suits plain slots
     * such as a placeholder.
     */
    internal val lambda_9: @Composable () -> Unit = {
        Text("e.g. School project group discussion", color = Color(0xFF64748B))
    }
}
