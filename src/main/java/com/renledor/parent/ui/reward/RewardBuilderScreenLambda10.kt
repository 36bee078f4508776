/*
 * Holds a single composable lambda that renders the fixed title label together with its example.
 */
package com.renledor.parent.ui.reward

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object RewardBuilderScreenLambda10 {
  val `instance`: @Composable () -> Unit = {
    Text("Title (e.g. 1 Hr Gaming)")
  }
}
