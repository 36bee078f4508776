/*
 * Builds the quiz call-to-action surface: a box that fills its parent, painted with a rounded
 * three-colour gradient and outlined. It centres a row holding an escaped glyph, a bold title and
 * a reward badge. The badge text is ComposableSingletonsRestrictedAppEarnScreen3.lambda1, so
 * editing that object changes this view too.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsRestrictedAppEarnScreen4 {

  /**
   * Background and border share the same 18 dp RoundedCornerShape, so the outline follows the
   * gradient's corners. The border comes after the background in the chain, so it draws on top.
   */
  @JvmField
  val lambda1: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.linearGradient(
                    listOf(Color(0xFF06B6D4), Color(0xFF11C7B1), Color(0xFF35D399))),
                RoundedCornerShape(18.dp))
            .border(1.dp, Color.White.copy(alpha = 0.6f), RoundedCornerShape(18.dp)),
        contentAlignment = Alignment.Center) {
      Row(
          horizontalArrangement = Arrangement.Center,
          verticalAlignment = Alignment.CenterVertically) {
        Text("\ud83e\udde0", fontSize = 18.sp)
        Spacer(Modifier.width(8.dp))
        Text(
            "Take 2-Min Quiz \u2014 Unlock App",
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.width(8.dp))
        // The Surface tints 25 percent white behind the badge and clips it to 8 dp corners.
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = Color.White.copy(alpha = 0.25f),
            content = ComposableSingletonsRestrictedAppEarnScreen3.lambda1)
      }
    }
  }
}
