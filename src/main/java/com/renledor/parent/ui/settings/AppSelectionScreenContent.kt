package com.renledor.parent.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.PremiumBackground

/**
 * The child's installed apps (as the child's device reported them) with a block switch each.
 * Blocking is written to the child's remote restrictions; on the free plan a third block is
 * refused with the limit dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppSelectionScreen(
    childUid: String,
    onBackClick: () -> Unit,
    viewModel: AppSelectionViewModel = hiltViewModel()
) {
    LaunchedEffect(childUid) {
        viewModel.setStudentUid(childUid)
    }
    val apps by viewModel.installedApps.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val errorEvent by viewModel.errorEvent.collectAsState()

    PremiumBackground {
        Scaffold(
            containerColor = Color.Transparent,
            topBar = {
                TopAppBar(
                    title = AppSelectionScreenKt.manageBlockedAppsTitle,
                    navigationIcon = { IconButton(onClick = onBackClick, content = AppSelectionScreenKt.backIcon) },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
                )
            }
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                if (isLoading && apps.isEmpty()) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                } else if (apps.isEmpty()) {
                    Text(
                        "No apps reported yet. Open RenleDor on your child's device to sync its apps.",
                        modifier = Modifier.align(Alignment.Center).padding(24.dp),
                        color = Color(0xFF94A3B8)
                    )
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        items(apps, key = { it.packageName }) { app ->
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Column(Modifier.weight(1f)) {
                                    Text(app.appName, fontWeight = FontWeight.Bold)
                                    Text(app.packageName, style = MaterialTheme.typography.bodySmall, color = Color(0xFF94A3B8))
                                }
                                Switch(
                                    checked = app.isBlocked,
                                    onCheckedChange = { viewModel.toggleAppRestriction(app) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    errorEvent?.let { message ->
        AlertDialog(
            onDismissRequest = { viewModel.clearError() },
            title = AppSelectionScreenKt.limitReachedText,
            text = { Text(message) },
            confirmButton = {
                Button(onClick = { viewModel.clearError() }, content = AppSelectionScreenKt.okButtonLabel)
            }
        )
    }
}
