/*
 * Supplies the small bold white badge text that ComposableSingletonsRestrictedAppEarnScreen4
 * places inside a translucent Surface.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsRestrictedAppEarnScreen3 {

  /**
   * Padding is 6 dp left and right but only 2 dp top and bottom, so the badge stays wide and low
   * around its labelSmall text.
   */
  @JvmField
  val lambda1: @Composable () -> Unit = {
    Text(
        "+20 \u26a1",
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color.White,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelSmall)
  }
}
