/*
 * Holds a single composable lambda that renders the fixed dialog title text, which begins with an
 * escaped character.
 */
package com.renledor.parent.ui.reward

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ParentQuestsScreenLambda6 {
  val `instance`: @Composable () -> Unit = {
    Text("\uD83C\uDFAF Assign New Focus Quest")
  }
}
