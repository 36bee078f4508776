/*
 * Renders the lockout notice as a rounded dark card with a lock title row, an explanation line and
 * a pill that shows the seconds left. As an AnimatedVisibilityScope extension it is placed inside
 * AnimatedVisibility content. The countdown text is split out into LockoutCountdown, which is the
 * only code here that reads the seconds State. So each change recomposes that text rather than the
 * whole card.
 */
package com.renledor.auth.ui.login

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Lockout state notice, shown as the content of an AnimatedVisibility. */
@Composable
internal fun AnimatedVisibilityScope.LockoutBanner(
    lockoutSecondsRemaining: State<Int>
) {
    // The outer bottom padding spaces the card from what follows, and clip comes before background
    // so the fill takes the 16dp corners. The border uses the same shape, and the final 16dp
    // padding insets the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFF0F172A).copy(alpha = 0.85f))
            .border(1.dp, Color(0xFF38BDF8).copy(alpha = 0.6f), RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Row has no width modifier, so it wraps its icon and title, and the column's
        // horizontal alignment centres it.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.Lock,
                contentDescription = "Lockout",
                modifier = Modifier.size(20.dp),
                tint = Color(0xFF38BDF8)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = "Security Protection Active",
                style = MaterialTheme.typography.titleSmall.copy(color = Color.White, fontWeight = FontWeight.Bold)
            )
        }
        Spacer(Modifier.height(6.dp))
        Text(
            text = "Too many failed attempts. Login is temporarily locked.",
            style = MaterialTheme.typography.bodyMedium.copy(
                color = Color(0xFF93C5FD),
                textAlign = TextAlign.Center
            )
        )
        Spacer(Modifier.height(10.dp))
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = Color(0xFF1E293B)
        ) {
            // The State object is passed on without reading its value here, which keeps the read
            // inside LockoutCountdown.
            LockoutCountdown(lockoutSecondsRemaining)
        }
    }
}

/** The seconds left of the lockout, counted down by the view model. */
@Composable
internal fun LockoutCountdown(lockoutSecondsRemaining: State<Int>) {
    // The number is printed as is: 42 shows as "Try again in 42s" and 125 as "Try again in 125s",
    // with no conversion to minutes.
    Text(
        text = "Try again in ${lockoutSecondsRemaining.value}s",
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
        style = MaterialTheme.typography.titleMedium.copy(color = Color(0xFF38BDF8), fontWeight = FontWeight.Bold)
    )
}
