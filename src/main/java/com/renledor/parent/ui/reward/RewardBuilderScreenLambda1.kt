/*
 * Holds one composable lambda with a RowScope receiver that shows the fixed text "Create".
 */
package com.renledor.parent.ui.reward

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object RewardBuilderScreenLambda1 {
  val `instance`: @Composable RowScope.() -> Unit = {
    Text("Create")
  }
}
