/*
 * Renders the same title label text as RewardBuilderScreenLambda10, but as a separate lambda
 * instance.
 */
package com.renledor.parent.ui.reward

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object RewardBuilderScreenLambda2 {
  val `instance`: @Composable () -> Unit = {
    Text("Title (e.g. 1 Hr Gaming)")
  }
}
