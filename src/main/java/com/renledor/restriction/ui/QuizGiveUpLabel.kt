/*
 * A RowScope extension composable that shows a Give Up label in the theme's onSurfaceVariant
 * color.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.QuizGiveUpLabel() {
    Text("Give Up", color = MaterialTheme.colorScheme.onSurfaceVariant)
}
