/*
 * Provides one RowScope composable that renders a white semibold send label.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal object ComposableSingletonsRestrictedAppEarnScreen7 {

  /**
   * Having no style, the text takes its size from the ambient LocalTextStyle of wherever it is
   * placed.
   */
  @JvmField
  val lambda1: @Composable (RowScope.() -> Unit) = {
    Text(
        "Send Request",
        color = Color.White,
        fontWeight = FontWeight.SemiBold)
  }
}
