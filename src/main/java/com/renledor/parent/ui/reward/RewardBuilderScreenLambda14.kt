/*
 * Holds one composable lambda with a RowScope receiver that shows the fixed text "Cancel".
 */
package com.renledor.parent.ui.reward

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object RewardBuilderScreenLambda14 {
  val `instance`: @Composable RowScope.() -> Unit = {
    Text("Cancel")
  }
}
