/*
 * Lays out the Quick Pass dialog title as one vertically centered row: a 20 sp symbol glyph, an 8
 * dp gap, then "Quick Pass for" followed by appName in bold white.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
internal class QuickPassTitle(
    private val appName: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("\uD83D\uDEE1\uFE0F", fontSize = 20.sp)
            Spacer(modifier = Modifier.width(8.dp))
            // appName is inserted verbatim, so an empty name leaves the title as "Quick Pass for "
            // with a trailing space.
            Text(
                text = "Quick Pass for $appName",
                color = Color.White,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
