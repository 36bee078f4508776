package com.renledor.parent.ui.schedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.components.SkeuoCard

/**
 * Curfews and routines: the stored schedules (the seeded bedtime and school presets among them),
 * each with an on/off switch and delete, and a dialog to add one. An enabled schedule locks the
 * child's restricted apps between its start and end time.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ParentCurfewScheduleScreen(
    onBack: () -> Unit,
    viewModel: ParentScheduleViewModel = hiltViewModel()
) {
    val curfews by viewModel.curfews.collectAsState()
    var showAddDialog by remember { mutableStateOf(false) }
    var title by remember { mutableStateOf("") }
    var startTime by remember { mutableStateOf("22:00") }
    var endTime by remember { mutableStateOf("06:00") }
    var isBedtime by remember { mutableStateOf(true) }

    PremiumBackground {
        Scaffold(
            containerColor = Color.Transparent,
            topBar = {
                TopAppBar(
                    title = ComposableSingletons.screenTitle,
                    navigationIcon = { IconButton(onClick = onBack, content = ComposableSingletons.backIcon) },
                    actions = {
                        IconButton(onClick = {
                            title = ""
                            showAddDialog = true
                        }, content = ComposableSingletons.addScheduleIcon)
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
                )
            }
        ) { padding ->
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                item(content = ComposableSingletons.screenDescription)
                items(curfews, key = { it.id }) { curfew ->
                    SkeuoCard(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(18.dp)) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column(Modifier.weight(1f)) {
                                Text(curfew.title, fontWeight = FontWeight.Bold)
                                Text(
                                    "${curfew.startTime} – ${curfew.endTime}" + if (curfew.isBedtimeMode) " · Bedtime" else "",
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                            Switch(
                                checked = curfew.isEnabled,
                                onCheckedChange = { viewModel.toggleCurfew(curfew, it) }
                            )
                            IconButton(onClick = { viewModel.deleteCurfew(curfew.id) }, content = ComposableSingletons.deleteIcon)
                        }
                    }
                }
            }
        }
    }

    if (showAddDialog) {
        AlertDialog(
            onDismissRequest = { showAddDialog = false },
            title = ComposableSingletons.createScheduleTitle,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = title,
                        onValueChange = { title = it },
                        label = ComposableSingletons.routineNameLabel,
                        placeholder = ComposableSingletons.routineNamePlaceholder,
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = startTime,
                        onValueChange = { startTime = it },
                        label = ComposableSingletons.startTimeLabel,
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = endTime,
                        onValueChange = { endTime = it },
                        label = ComposableSingletons.endTimeLabel,
                        singleLine = true
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = isBedtime, onCheckedChange = { isBedtime = it })
                        Text("Bedtime mode")
                    }
                }
            },
            confirmButton = {
                Button(
                    onClick = {
                        viewModel.addCurfew(title.ifBlank { "Routine" }, startTime.trim(), endTime.trim(), isBedtime)
                        showAddDialog = false
                    },
                    content = ComposableSingletons.saveRoutineLabel
                )
            },
            dismissButton = {
                TextButton(onClick = { showAddDialog = false }, content = ComposableSingletons.cancelLabel)
            }
        )
    }
}
