/*
 * Keeps one composable that shows a centred notice with padding on every side. The notice tells
 * the user the quick pass was declined and points them to the challenge instead.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsRestrictedAppEarnScreen2 {

  /**
   * The explicit color and fontWeight override the values in bodySmall, while font size and line
   * height still come from that style.
   */
  @JvmField
  val lambda1: @Composable () -> Unit = {
    Text(
        "Parent declined this quick pass. Complete a 2-min challenge to earn credits instead.",
        modifier = Modifier.padding(14.dp),
        color = Color(0xFFFCA5A5),
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall)
  }
}
