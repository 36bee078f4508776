/*
 * Defines reusable composable fragments: a close icon, a PIN label with a lock icon, a
 * paused-status block and resume-button content, each held as one shared top-level lambda.
 */
package com.renledor.parent.ui.emergency

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Tinted white regardless of theme, while the lock icon below keeps the default content color.
 */
internal val closeIconLambda: @Composable () -> Unit = {
    Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.White)
}

internal val masterPinLabelLambda: @Composable () -> Unit = {
    Text("Parent Master PIN")
}

/**
 * A null description marks the icon as decorative, so accessibility services skip it.
 */
internal val lockIconLambda: @Composable () -> Unit = {
    Icon(Icons.Outlined.Lock, contentDescription = null)
}

// Status block shown while restrictions are paused
internal val pausedMessageLambda: @Composable () -> Unit = {
    Column(Modifier.padding(14.dp)) {
        Text(
            "Restrictions are currently PAUSED.",
            color = Color(0xFF10B981),
            fontWeight = FontWeight.Bold
        )
        // Uses a fixed white color with the theme's small body style, so only the font comes from
        // the theme.
        Text(
            "Tap below to resume normal family agreement protection.",
            color = Color.White,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Needs a RowScope receiver, as in a button's content slot; the 8 dp spacer separates the icon
 * from the text horizontally.
 */
internal val resumeAllButtonLambda: @Composable RowScope.() -> Unit = {
    Icon(Icons.Outlined.PlayArrow, contentDescription = null, tint = Color.White)
    Spacer(Modifier.width(8.dp))
    Text("Resume All Restrictions", fontWeight = FontWeight.Bold)
}
