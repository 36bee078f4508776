/*
 * Lets the student mark apps as restricted, one at a time or all at once through the view model's
 * auto-reshuffle. The list, plan tier, reshuffle flag, reshuffle result and error message all come
 * from StudentAppSelectionViewModel flows. Taps only call into the view model, and rows change
 * when uiState emits. Two dialogs sit outside the scaffold; each shows while its flow holds a
 * non-null value and is closed by a view model call.
 */
package com.renledor.student.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.liquidGlass

/**
 * The student picks the apps to restrict (free plan: 5, pro: 50) or lets the smart reshuffle pick
 * the top distractions of the last 48 hours. Banking, UPI, government and system apps are never
 * offered.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StudentAppSelectionScreen(
    onNavigateBack: () -> Unit = {},
    viewModel: StudentAppSelectionViewModel = hiltViewModel()
) {
    val apps by viewModel.uiState.collectAsState()
    val tier by viewModel.tier.collectAsState()
    val isReshuffling by viewModel.isReshuffling.collectAsState()
    val reshuffleResult by viewModel.reshuffleResult.collectAsState()
    val errorEvent by viewModel.errorEvent.collectAsState()
    // uiState pairs each app with its restricted flag, so the count is the number of true flags;
    // three true pairs out of eight gives 3.
    val restrictedCount = apps.count { it.second }
    // Only the exact tier string "free" gives 5; any other value, including an unrecognised one,
    // gives 50. The limit is used only in the header text below.
    val limit = if (tier == "free") 5 else 50

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Restricted Apps") },
                navigationIcon = { IconButton(onClick = onNavigateBack, content = BackIconLambda.content) }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The tier is capitalised for display only, giving a header such as "2 of 5
                    // apps restricted (Free plan)".
                    Text("$restrictedCount of $limit apps restricted (${tier.replaceFirstChar { it.uppercase() }} plan)", fontWeight = FontWeight.SemiBold)
                    // The button is disabled while isReshuffling is true, so a second run cannot
                    // start from here until the flag clears.
                    Button(
                        onClick = { viewModel.runAutoReshuffle() },
                        enabled = !isReshuffling,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // During a run the spinner takes the icon's place, so the label stays
                        // where it is.
                        if (isReshuffling) {
                            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                        } else {
                            Icon(Icons.Outlined.Refresh, contentDescription = null)
                        }
                        Spacer(Modifier.size(8.dp))
                        Text("Smart Auto-Reshuffle")
                    }
                    Spacer(Modifier.height(4.dp))
                }
            }
            // Keys are package names, which Compose requires to be unique across the list. Each
            // pair is destructured into the app and its restricted flag.
            items(apps, key = { it.first.packageName }) { (app, isRestricted) ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .liquidGlass(RoundedCornerShape(18.dp))
                        .clickable(enabled = !isRestricted) { viewModel.restrictApp(app) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(app.appName, fontWeight = FontWeight.SemiBold)
                        Text(app.packageName, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                    }
                    // The checkbox acts only on a change to checked and is disabled once checked.
                    // Like the row tap, it can restrict an app but cannot release one on this
                    // screen.
                    Checkbox(
                        checked = isRestricted,
                        onCheckedChange = { checked -> if (checked) viewModel.restrictApp(app) },
                        enabled = !isRestricted
                    )
                }
            }
        }
    }

    // The error dialog shows while errorEvent is non-null. Both dismissing it and pressing its
    // button call clearError, and it closes once that leaves errorEvent null.
    errorEvent?.let { message ->
        AlertDialog(
            onDismissRequest = { viewModel.clearError() },
            title = PerimeterNoticeLambda.content,
            text = { Text(message) },
            confirmButton = { TextButton(onClick = { viewModel.clearError() }, content = GotItButtonLambda.content) }
        )
    }
    // The reshuffle summary appears once the view model sets reshuffleResult, and closes through
    // dismissReshuffleDialog from either the button or a dismiss.
    reshuffleResult?.let { result ->
        AlertDialog(
            onDismissRequest = { viewModel.dismissReshuffleDialog() },
            title = PerimeterReshuffledLambda.content,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text(result.message)
                    // Each list line is drawn only when it has entries, joined with the default
                    // comma separator; two names give "Now restricted: a, b".
                    if (result.newlyRestricted.isNotEmpty()) {
                        Text("Now restricted: ${result.newlyRestricted.joinToString()}", style = MaterialTheme.typography.bodySmall)
                    }
                    if (result.newlyUnrestricted.isNotEmpty()) {
                        Text("Released: ${result.newlyUnrestricted.joinToString()}", style = MaterialTheme.typography.bodySmall)
                    }
                }
            },
            confirmButton = { TextButton(onClick = { viewModel.dismissReshuffleDialog() }, content = OkButtonLambda.content) }
        )
    }
}
