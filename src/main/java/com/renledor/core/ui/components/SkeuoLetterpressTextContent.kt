/*
 * Draws the text twice inside a Box: a bold shadow copy shifted 1.2 dp vertically, then the bold
 * main copy over it. Dark theme moves the shadow above the text and light theme moves it below.
 */
package com.renledor.core.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.theme.LocalThemeController

@Composable
fun SkeuoLetterpressText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.titleMedium,
    color: Color? = null,
) {
    // Engraved look: an offset shadow pass drawn under the main text.
    val darkTheme = LocalThemeController.current.isDarkTheme
    // A caller-supplied colour wins; otherwise the colour is chosen by theme.
    val textColor = color ?: if (darkTheme) Color.White else Color(0xFF0F172A)
    val shadowColor = if (darkTheme) Color(0xFF050811).copy(alpha = 0.9f) else Color.White.copy(alpha = 0.85f)
    // The Offset only carries numbers, which the modifier turns into dp. In dark theme, -1.2 lifts
    // the shadow 1.2 dp up.
    val shadowOffset = Offset(0f, if (darkTheme) -1.2f else 1.2f)

    // Both Texts start at the Box's top-left, and the later one draws over the first, so only the
    // shifted sliver of the shadow shows.
    Box(modifier = modifier) {
        // Shadow pass
        Text(
            text = text,
            modifier = Modifier.offset(x = shadowOffset.x.dp, y = shadowOffset.y.dp),
            style = style.copy(color = shadowColor, fontWeight = FontWeight.Bold),
        )

        // Core fill
        Text(
            text = text,
            style = style.copy(color = textColor, fontWeight = FontWeight.Bold),
        )
    }
}
