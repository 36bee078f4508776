/*
 * Holds one RowScope composable that lays out, left to right, an outlined Add icon, an 8 dp gap
 * and the bold text "Create New Reward".
 */
package com.renledor.parent.ui.reward

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object RewardBuilderScreenLambda5 {
  /**
   * The icon has a null content description, so accessibility services treat it as decorative and
   * the bold text carries the meaning.
   */
  val `instance`: @Composable RowScope.() -> Unit = {
    Icon(Icons.Outlined.Add, null)
    Spacer(Modifier.width(8.dp))
    Text("Create New Reward", fontWeight = FontWeight.Bold)
  }
}
