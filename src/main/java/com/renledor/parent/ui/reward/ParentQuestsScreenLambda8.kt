/*
 * Holds a single composable lambda that renders the fixed example hint "e.g. Master Electricity
 * Chapter".
 */
package com.renledor.parent.ui.reward

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ParentQuestsScreenLambda8 {
  val `instance`: @Composable () -> Unit = {
    Text("e.g. Master Electricity Chapter")
  }
}
