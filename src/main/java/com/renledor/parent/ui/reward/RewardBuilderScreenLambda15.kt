/*
 * Holds a single composable lambda that renders the fixed text "Edit Reward".
 */
package com.renledor.parent.ui.reward

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object RewardBuilderScreenLambda15 {
  val `instance`: @Composable () -> Unit = {
    Text("Edit Reward")
  }
}
