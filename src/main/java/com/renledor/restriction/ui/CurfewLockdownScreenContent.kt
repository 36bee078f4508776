/*
 * Two RowScope content lambdas that supply text labels for button-style slots and differ only in
 * wording and weight.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * No color is set, so the text takes the surrounding content color. Medium weight keeps it lighter
 * than the Bold label below.
 */
val emergencyQuickPassContent: @Composable RowScope.() -> Unit = {
    Text(
        "Request Emergency Quick Pass",
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.titleMedium
    )
}

val returnToHomeContent: @Composable RowScope.() -> Unit = {
    Text(
        "Return to Home",
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium
    )
}
