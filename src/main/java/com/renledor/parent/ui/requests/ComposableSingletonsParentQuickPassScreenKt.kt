/*
 * Holds the Quick Pass screen's fixed pieces of UI as composable lambdas stored in vals on a
 * singleton object. Each lambda is therefore built once, and callers get the same instance every
 * time they read it. The title and back icon take no receiver, so they fit plain content slots.
 * The description and empty state have a LazyItemScope receiver, so they can only be passed where
 * a lazy list item's content is expected. The decline content has a RowScope receiver, which
 * matches a button's content slot. The 15-45 minute range appears only in the description text and
 * is not checked here.
 */
package com.renledor.parent.ui.requests

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.components.liquidGlass

/**
 * Composable lambdas used by the Quick Pass requests screen.
 */
object ComposableSingletonsParentQuickPassScreenKt {

    // Screen title
    val titleLambda: @Composable () -> Unit = {
        Text(
            text = "Quick Pass Requests",
            fontWeight = FontWeight.Bold
        )
    }

    // Back icon
    val backIconLambda: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = "Back")
    }

    // Intro text above the request list
    val descriptionLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Students can request temporary 15-45 minute passes for homework or communication.",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    // Shown when there are no requests
    val emptyStateLambda: @Composable LazyItemScope.() -> Unit = {
        val glassModifier = Modifier
                .fillMaxWidth()
                .liquidGlass(RoundedCornerShape(24.dp))
                .padding(32.dp)
        Box(
            modifier = glassModifier,
            contentAlignment = Alignment.Center
        ) {
            // The Box fills the width and applies liquidGlass with a 24.dp rounded shape. Padding
            // comes after liquidGlass in the chain, so the 32.dp inset lies inside the area that
            // liquidGlass is applied to. This message is centred within that padded card.
            Text(
                text = "No Quick Pass requests right now \uD83C\uDF89",
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }

    // Decline button content
    val declineButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Close,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = "Decline"
        )
    }
}
