/*
 * Holds a single composable lambda that renders the fixed example hint "e.g. Movie Night / Pizza
 * Treat".
 */
package com.renledor.parent.ui.reward

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ParentQuestsScreenLambda2 {
  val `instance`: @Composable () -> Unit = {
    Text("e.g. Movie Night / Pizza Treat")
  }
}
