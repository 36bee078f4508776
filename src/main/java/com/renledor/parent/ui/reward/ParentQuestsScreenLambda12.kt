/*
 * Holds a single composable lambda that renders the fixed text "Perk (Optional)".
 */
package com.renledor.parent.ui.reward

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ParentQuestsScreenLambda12 {
  val `instance`: @Composable () -> Unit = {
    Text("Perk (Optional)")
  }
}
