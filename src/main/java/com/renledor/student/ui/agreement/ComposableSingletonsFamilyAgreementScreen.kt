/*
 * Holds fixed pieces of the family agreement screen as top-level composable lambdas: a "Request
 * Change" label, a header with the logo and a two-line tagline, a back arrow icon and the screen
 * title. Because they are plain values, each lambda is created once and can be passed straight
 * into a slot parameter.
 */
package com.renledor.student.ui.agreement

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.components.RenleDorLogo

/**
 * The RowScope receiver means it can only be placed in a Row-scoped slot. Its colour is a fixed
 * literal, so it does not follow the theme.
 */
val requestChangeLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Request Change",
        color = Color(4281908728L),
        fontWeight = FontWeight.Bold
    )
}

val partnershipHeader: @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The row is vertically centred, so the two-line text column sits level with the middle of
        // the logo, 14dp to its right.
        RenleDorLogo(Modifier, 48f, true)
        Spacer(modifier = Modifier.width(14.dp))
        Column {
            // The heading uses a fixed colour, while the subtitle below takes onSurfaceVariant, so
            // only the subtitle changes with the theme.
            Text(
                text = "Fair Family Partnership",
                color = Color(4279286145L),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = "Parents set boundaries • Students choose the journey",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * The AutoMirrored arrow flips in right-to-left layouts, and "Back" is the label read out by
 * accessibility services.
 */
val backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
        contentDescription = "Back",
        tint = MaterialTheme.colorScheme.onBackground
    )
}

/**
 * It uses onBackground, like backIcon, so the title and the arrow change colour together when the
 * theme does.
 */
val agreementTitle: @Composable () -> Unit = {
    Text(
        text = "Family Agreement",
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.titleLarge,
        fontWeight = FontWeight.Bold
    )
}
