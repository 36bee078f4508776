/*
 * Provides one RowScope composable that renders a semibold cancel label in a fixed colour.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal object ComposableSingletonsRestrictedAppEarnScreen1 {

  /**
   * With no style argument, Text falls back to the ambient LocalTextStyle for its size.
   */
  @JvmField
  val lambda1: @Composable (RowScope.() -> Unit) = {
    Text(
        "Cancel Request",
        color = Color(0xFFEF4444),
        fontWeight = FontWeight.SemiBold)
  }
}
