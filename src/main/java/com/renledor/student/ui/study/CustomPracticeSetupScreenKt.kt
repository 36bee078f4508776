package com.renledor.student.ui.study

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * ExposedDropdownMenuBox and its helpers are experimental Material3 APIs, so this opt-in is
 * required.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomPracticeSetupScreen(
    onBack: () -> Unit,
    viewModel: CustomPracticeSetupViewModel = hiltViewModel()
) {
    // Both flows are collected as state, so a new config or new option lists recompose the fields
    // and menus.
    val configState = viewModel.config.collectAsState()
    val optionsState = viewModel.options.collectAsState()
    // Each dropdown has its own flag so opening one never opens the other. remember keeps the
    // flags across recompositions but not across configuration changes, so an open menu comes back
    // closed after rotation.
    val expandedState = remember { mutableStateOf(false) }
    val subjectExpandedState = remember { mutableStateOf(false) }

    // The Scaffold padding keeps the content below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Custom Practice Setup") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Unspecified)
            )
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            Column {
                // --- 1. Target Exam ---
                RenleDorCard {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(
                            "1. Target Exam",
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Spacer(Modifier.height(8.dp))
                        ExposedDropdownMenuBox(
                            expanded = expandedState.value,
                            onExpandedChange = { expandedState.value = it }
                        ) {
                            // The field only displays the current selection. Typing is blocked, so
                            // the exam changes only through selectExam in the menu below. The
                            // placeholder text shows when no exam is selected and is never stored
                            // as a value. menuAnchor makes taps on the field toggle the menu and
                            // places the menu under it.
                            OutlinedTextField(
                                value = configState.value.selectedExam ?: "Select an Exam",
                                // Read-only field
                                onValueChange = {},
                                modifier = Modifier.menuAnchor().fillMaxWidth(),
                                readOnly = true,
                                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value) },
                                shape = RoundedCornerShape(16.dp)
                            )

                            // Tapping outside closes the menu and leaves the current selection
                            // unchanged.
                            ExposedDropdownMenu(
                                expanded = expandedState.value,
                                onDismissRequest = { expandedState.value = false }
                            ) {
                                // Items appear in the order of the exams list. An empty list opens
                                // a menu with no entries.
                                optionsState.value.exams.forEach { option ->
                                    DropdownMenuItem(
                                        text = { Text(option) },
                                        onClick = {
                                            viewModel.selectExam(option)
                                            expandedState.value = false
                                        }
                                    )
                                }
                            }
                        }
                    }
                }

                // --- 2. Subject ---
                RenleDorCard {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(
                            "2. Subject",
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Spacer(Modifier.height(8.dp))
                        ExposedDropdownMenuBox(
                            expanded = subjectExpandedState.value,
                            onExpandedChange = { subjectExpandedState.value = it }
                        ) {
                            // This mirrors the exam field, but selection goes through
                            // selectSubject and uses subjectExpandedState.
                            OutlinedTextField(
                                value = configState.value.selectedSubject ?: "Select a Subject",
                                // Read-only field
                                onValueChange = {},
                                modifier = Modifier.menuAnchor().fillMaxWidth(),
                                readOnly = true,
                                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = subjectExpandedState.value) },
                                shape = RoundedCornerShape(16.dp)
                            )

                            ExposedDropdownMenu(
                                expanded = subjectExpandedState.value,
                                onDismissRequest = { subjectExpandedState.value = false }
                            ) {
                                // An empty subjects list shows an empty menu, so the subject stays
                                // at its placeholder.
                                optionsState.value.subjects.forEach { option ->
                                    DropdownMenuItem(
                                        text = { Text(option) },
                                        onClick = {
                                            viewModel.selectSubject(option)
                                            subjectExpandedState.value = false
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
