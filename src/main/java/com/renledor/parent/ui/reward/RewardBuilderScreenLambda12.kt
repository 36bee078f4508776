/*
 * Holds a single composable lambda that renders the fixed text "Cost (Credits)".
 */
package com.renledor.parent.ui.reward

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object RewardBuilderScreenLambda12 {
  val `instance`: @Composable () -> Unit = {
    Text("Cost (Credits)")
  }
}
