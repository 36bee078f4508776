/*
 * Holds a single composable lambda that renders the fixed text "Quest Title".
 */
package com.renledor.parent.ui.reward

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ParentQuestsScreenLambda7 {
  val `instance`: @Composable () -> Unit = {
    Text("Quest Title")
  }
}
