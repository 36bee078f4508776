/*
 * Renders the same "Cost (Credits)" text as RewardBuilderScreenLambda12, in its own instance.
 */
package com.renledor.parent.ui.reward

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object RewardBuilderScreenLambda4 {
  val `instance`: @Composable () -> Unit = {
    Text("Cost (Credits)")
  }
}
