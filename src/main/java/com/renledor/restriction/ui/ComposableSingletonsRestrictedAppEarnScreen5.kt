/*
 * Lays out a secondary action row with a lock icon and a medium-weight label, centred in whatever
 * space the caller gives it. Both are tinted the same colour, so they read as one unit.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsRestrictedAppEarnScreen5 {

  /**
   * fillMaxSize makes the row take the caller's full bounds, and the 16 dp horizontal padding
   * keeps the centred content away from the edges.
   */
  @JvmField
  val lambda1: @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically) {
      // contentDescription is null because the text beside it already states the action, so
      // accessibility services skip the icon.
      Icon(
          Icons.Outlined.Lock,
          contentDescription = null,
          modifier = Modifier.size(18.dp),
          tint = Color(0xFFA5B4FC))
      Spacer(Modifier.width(8.dp))
      Text(
          "Request Quick Pass from Parent",
          color = Color(0xFFA5B4FC),
          fontWeight = FontWeight.Medium,
          style = MaterialTheme.typography.titleSmall)
    }
  }
}
