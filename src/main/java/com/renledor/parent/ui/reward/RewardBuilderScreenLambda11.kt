/*
 * Holds a single composable lambda that renders the fixed text "Description".
 */
package com.renledor.parent.ui.reward

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object RewardBuilderScreenLambda11 {
  val `instance`: @Composable () -> Unit = {
    Text("Description")
  }
}
