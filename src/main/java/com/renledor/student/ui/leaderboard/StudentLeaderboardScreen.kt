/*
 * Shows the peer leaderboard from two state flows of the view model: a lightning-battle entry
 * card, a tab row of ranking categories, and one row per leaderboard entry. Choosing a tab calls
 * selectCategory on the view model, which is expected to update both the selected category and the
 * list. The screen itself never sorts or filters. Rank numbers come from list position, so the
 * order the view model emits is the order shown.
 */
package com.renledor.student.ui.leaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.liquidGlass

/**
 * Peer leaderboard, ranked by the chosen metric, with the way into a lightning battle.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StudentLeaderboardScreen(
    onNavigateBack: () -> Unit,
    onNavigateToBattle: () -> Unit,
    viewModel: StudentLeaderboardViewModel = hiltViewModel()
) {
    // Both flows are collected as Compose state, so any emission from the view model recomposes
    // the screen with the new category or rows.
    val category by viewModel.selectedCategory.collectAsState()
    val leaderboard by viewModel.leaderboard.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = titleLambda,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = backIconLambda) }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The battle card is always the first item, above the tabs, whether or not the list
            // has rows.
            item {
                // Lightning battle entry
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .liquidGlass(RoundedCornerShape(24.dp))
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(Modifier.size(48.dp)) { boltEmojiLambda() }
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        Text("Lightning Battle", fontWeight = FontWeight.Bold)
                        Text("Answer fast, climb the board, earn credits.", style = MaterialTheme.typography.bodySmall)
                    }
                    // This is the card's only action; navigation itself is left to the caller's
                    // onNavigateToBattle.
                    Button(onClick = onNavigateToBattle, content = playButtonLambda)
                }
            }
            item {
                // Tabs are built from LeaderboardCategory.entries in declaration order, so a
                // category's ordinal is also its tab index. Reordering the enum moves the tab and
                // its highlight together.
                TabRow(selectedTabIndex = category.ordinal) {
                    LeaderboardCategory.entries.forEach { option ->
                        Tab(
                            selected = option == category,
                            onClick = { viewModel.selectCategory(option) },
                            text = { Text(option.label) }
                        )
                    }
                }
            }
            // An empty list shows one message row. itemsIndexed below then emits nothing, so the
            // message is the only content between the tabs and the trailing item.
            if (leaderboard.isEmpty()) {
                item { Text("No scores yet this week.", color = MaterialTheme.colorScheme.onSurfaceVariant) }
            }
            // Rows are keyed by userId, and Compose requires lazy list keys to be unique, so two
            // rows with the same userId would fail at composition.
            itemsIndexed(leaderboard, key = { _, row -> row.entity.userId }) { index, row ->
                val me = row.entity.isCurrentUser
                // The current user's row gets a tinted background at 0.18 alpha; every other row
                // uses surfaceVariant at 0.4 alpha.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            if (me) Color(0xFF0284C7).copy(alpha = 0.18f) else MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f),
                            RoundedCornerShape(18.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Rank is the zero-based position plus one: index 0 shows "#1" and index 4
                    // shows "#5". Equal scores still get distinct ranks.
                    Text("#${index + 1}", fontWeight = FontWeight.Bold, modifier = Modifier.width(40.dp))
                    Text(row.entity.avatarEmoji, style = MaterialTheme.typography.titleLarge)
                    Spacer(Modifier.width(10.dp))
                    Column(Modifier.weight(1f)) {
                        // Only the current user's row appends the suffix " (You)" to the name.
                        Text(if (me) "${row.entity.studentName} (You)" else row.entity.studentName, fontWeight = FontWeight.SemiBold)
                        Text("${row.entity.leagueTier} League", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    // metricDisplay is shown exactly as given; any formatting for the chosen
                    // category happens before the row reaches this screen.
                    Text(row.metricDisplay, fontWeight = FontWeight.Bold)
                }
            }
            // A trailing item after the last row, emitted even when the list is empty.
            item { itemSpacerLambda() }
        }
    }
}
