/*
 * Holds a single composable lambda that renders the fixed text "Create New Reward".
 */
package com.renledor.parent.ui.reward

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object RewardBuilderScreenLambda9 {
  val `instance`: @Composable () -> Unit = {
    Text("Create New Reward")
  }
}
