/*
 * Holds a single composable lambda that draws the filled Delete icon with the current theme's
 * error color, read from MaterialTheme at composition time.
 */
package com.renledor.parent.ui.reward

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object RewardBuilderScreenLambda6 {
  val `instance`: @Composable () -> Unit = {
    Icon(Icons.Filled.Delete, "Delete",
        tint = MaterialTheme.colorScheme.error)
  }
}
