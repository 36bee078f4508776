/*
 * Draws a capsule notification over a screen's content and animates it in and out.
 * DynamicIslandOverlay collects the shared DynamicIslandManager state and draws the screen content
 * first, then the island, so the island sits on top at the top centre below the status bar. When
 * isVisible flips, the island slides in from twice its own height above with a bouncy spring, and
 * slides back out the same way. DynamicIsland picks an icon and tint from the type and draws them
 * beside the message on a dark capsule.
 */
package com.renledor.core.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun DynamicIsland(
    message: String,
    type: DynamicIslandType
) {
    // A when used as a value must cover every case, so a new DynamicIslandType will not compile
    // until it gets a branch here.
    val (icon, color) = when (type) {
        DynamicIslandType.INFO -> Icons.Default.Info to MaterialTheme.colorScheme.primary
        DynamicIslandType.SUCCESS -> Icons.Default.CheckCircle to Color(0xFF4CAF50)
        DynamicIslandType.WARNING -> Icons.Default.Warning to MaterialTheme.colorScheme.error
    }

    // The clip comes before the background so the fill takes the capsule shape. The padding comes
    // after it so the spacing falls inside the dark fill.
    Row(
        modifier = Modifier
            .wrapContentSize()
            .clip(CircleShape)
            .background(Color.Black.copy(alpha = 0.85f))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the message text next to it carries the
        // meaning.
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = color
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = message,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * An overlay container that can be placed at the root of a screen.
 * It listens to [DynamicIslandManager] and automatically shows/hides the island.
 */
@Composable
fun DynamicIslandOverlay(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Each new value from the manager recomposes this overlay. The starting value is hidden, so
    // nothing shows until show is called.
    val state by DynamicIslandManager.state.collectAsState()

    // Children of a Box are drawn in order, so calling content before AnimatedVisibility keeps the
    // island above the screen.
    Box(modifier = modifier.fillMaxSize()) {
        // Main Content
        content()

        // Island Overlay
        // Centered horizontally, offset from top by the status bar height.
        AnimatedVisibility(
            visible = state.isVisible,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(top = 8.dp),
            enter = slideInVertically(
                initialOffsetY = { -it * 2 }, // Start slightly higher
                animationSpec = spring(
                    dampingRatio = 0.6f,
                    stiffness = Spring.StiffnessMediumLow
                )
            ) + fadeIn(initialAlpha = 0f),
            exit = slideOutVertically(
                targetOffsetY = { -it * 2 },
                animationSpec = spring(
                    dampingRatio = 0.8f,
                    stiffness = Spring.StiffnessMediumLow
                )
            ) + fadeOut()
        ) {
            // The manager hides the island by changing only isVisible, so the old message and type
            // stay on screen during the exit slide.
            DynamicIsland(state.message, state.type)
        }
    }
}
