/*
 * Renders a one-row warning card that tells the user how many sign-in attempts are left before
 * lockout. As an extension on AnimatedVisibilityScope it can only be called inside
 * AnimatedVisibility content. The count is read from a State, so the text recomposes when that
 * value changes. showError switches the text between a pale and a dark amber tone.
 */
package com.renledor.auth.ui.login

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Failed attempt warning notice, shown as the content of an AnimatedVisibility. */
@Composable
internal fun AnimatedVisibilityScope.AttemptsWarning(
    attemptsLeft: State<Int?>,
    showError: Boolean
) {
    // Modifier order matters here: the bottom padding is outer spacing, clip comes before
    // background so the fill is rounded, the border reuses the same 12dp shape, and the last
    // padding is the inner gap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFF0F172A).copy(alpha = 0.85f))
            .border(1.dp, Color(0xFFF59E0B).copy(alpha = 0.5f), RoundedCornerShape(12.dp))
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.Warning,
            contentDescription = "Warning",
            modifier = Modifier.size(16.dp),
            tint = Color(0xFFF59E0B)
        )
        Spacer(Modifier.width(8.dp))
        // The suffix is dropped only for exactly one, so a value of 1 gives "1 attempt remaining…"
        // and 3 gives "3 attempts remaining…".
        Text(
            text = "${attemptsLeft.value} attempt${if (attemptsLeft.value == 1) "" else "s"} remaining before security lockout.",
            style = MaterialTheme.typography.bodyMedium.copy(
                color = if (showError) Color(0xFFFDE68A) else Color(0xFFB45309),
                fontWeight = FontWeight.Normal
            )
        )
    }
}
