/*
 * Holds a reusable composable lambda that draws the fixed text "Current Plan" inside a row.
 */
package com.renledor.billing.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val currentPlanLabelLambda: @Composable RowScope.() -> Unit = {
    Text("Current Plan")
}
