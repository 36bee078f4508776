/*
 * Defines one RowScope content lambda that renders a dimmed Cancel label for a button-style slot.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Applying alpha 0.7 to onBackground keeps the theme's light or dark color while making the label
 * look secondary.
 */
val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        "Cancel",
        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium
    )
}
