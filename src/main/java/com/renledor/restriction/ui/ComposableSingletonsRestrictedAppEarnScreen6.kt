/*
 * Holds a RowScope composable that shows an exit label, starting with an escaped character, in a
 * muted colour at bodyMedium size.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal object ComposableSingletonsRestrictedAppEarnScreen6 {

  /**
   * The RowScope receiver lets this lambda be passed wherever row-scoped content is expected.
   */
  @JvmField
  val lambda1: @Composable (RowScope.() -> Unit) = {
    Text(
        "\u2190 Exit to Safe Home Screen",
        color = Color(0xFF94A3B8),
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.bodyMedium)
  }
}
