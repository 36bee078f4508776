/*
 * Holds fixed composable lambdas for the student leaderboard screen: a back-arrow icon, a 32dp
 * list spacer, a bold Play label, a centred bolt emoji and the bold title. Each is created once at
 * top level, so passing one as a slot reuses the same instance on every recomposition.
 */
package com.renledor.student.ui.leaderboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal val backIconLambda: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = "Back") }

/**
 * The LazyItemScope receiver means this fits only as an item body inside a lazy list.
 */
internal val itemSpacerLambda: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.size(32.dp)) }

/**
 * The RowScope receiver matches a content slot that lays its children out in a row.
 */
internal val playButtonLambda: @Composable RowScope.() -> Unit = { Text("Play", fontWeight = FontWeight.Bold) }

/**
 * The emoji takes the theme's headlineMedium style, so its size follows the MaterialTheme
 * typography in effect.
 */
internal val boltEmojiLambda: @Composable () -> Unit = { Box(contentAlignment = Alignment.Center) { Text("⚡", style = MaterialTheme.typography.headlineMedium) } }

internal val titleLambda: @Composable () -> Unit = { Text("Peer Leaderboard", fontWeight = FontWeight.Bold) }
