/*
 * Holds a single composable lambda that draws the filled Add icon in white, with "New Quest" as
 * its accessibility content description.
 */
package com.renledor.parent.ui.reward

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ParentQuestsScreenLambda3 {
  val `instance`: @Composable () -> Unit = {
    Icon(Icons.Filled.Add, "New Quest",
        tint = Color.White)
  }
}
