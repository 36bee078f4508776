/*
 * Defines three composable lambdas for the Lightning Battle screen: a title row, a back-arrow icon
 * and a message shown when no Focus Credits were earned. Each is a top-level value created once,
 * so every reference reuses the same lambda instance.
 */
package com.renledor.student.ui.battle

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * CenterVertically lines up the 22sp emoji and the default-size title on a shared midline.
 */
internal val battleTitle: @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = "⚡", fontSize = 22.sp)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "Lightning Battle", fontWeight = FontWeight.Bold)
    }
}

/**
 * The AutoMirrored icon flips its direction in right-to-left layouts, and "Back" is the label read
 * by accessibility services.
 */
internal val backIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = "Back")
}

internal val noRewardsMessage: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The headline uses a fixed red, so it stays the same under any theme, while the
        // explanation below follows the theme's colors.
        Text(
            text = "0 Focus Credits Earned",
            color = Color(0xFFEF4444),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(4.dp))
        // TextAlign.Center keeps wrapped lines centered as well as the whole block.
        Text(
            text = "You must answer at least 1 question correctly to earn Focus Credits & XP.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
