/*
 * Holds a single composable lambda that draws the filled Delete icon tinted gray, with "Delete" as
 * its accessibility content description.
 */
package com.renledor.parent.ui.reward

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ParentQuestsScreenLambda4 {
  val `instance`: @Composable () -> Unit = {
    Icon(Icons.Filled.Delete, "Delete",
        tint = Color.Gray)
  }
}
