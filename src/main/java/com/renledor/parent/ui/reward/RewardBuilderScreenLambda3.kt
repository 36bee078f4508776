/*
 * Renders the same "Description" text as RewardBuilderScreenLambda11, in its own instance.
 */
package com.renledor.parent.ui.reward

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object RewardBuilderScreenLambda3 {
  val `instance`: @Composable () -> Unit = {
    Text("Description")
  }
}
