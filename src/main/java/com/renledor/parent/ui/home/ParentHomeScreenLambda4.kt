/*
 * Holds row content with the label "Unlink". Its color comes from the theme's error color, so it
 * follows the active color scheme rather than a fixed literal.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ParentHomeScreenLambda4 {
    @JvmField
    val `lambda#4`: @Composable RowScope.() -> Unit = { Text("Unlink", color = MaterialTheme.colorScheme.error) }
}
