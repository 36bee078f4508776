/*
 * Builds the custom practice setup screen's top bar, the host for its setup cards and the exam
 * selection card. CustomPracticeSetupContent takes the config, options and tier state, the three
 * menu flags and the view model from its caller and hands them all to CustomPracticeSetupBody,
 * whose Body draws the cards. ConfigHeaderContent reads config and options state, writes its own
 * menu flag, and sends a picked exam to viewModel.selectExam. Every menu flag is a MutableState
 * owned by the caller, so the cards keep no open or closed state of their own.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Top bar of the custom practice setup: the title and a back arrow that runs onBack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomPracticeSetupTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { Text("Custom Practice Setup") },
        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Unspecified)
    )
}

/**
 * The setup cards under the top bar (see CustomPracticeSetupBody), drawn over the screen's
 * background with the Scaffold padding passed down.
 */
@Composable
fun CustomPracticeSetupContent(
    contentPadding: PaddingValues,
    configState: State<CustomPracticeConfig>,
    optionsState: State<CustomPracticeOptions>,
    userTierState: State<String>,
    examMenuState: MutableState<Boolean>,
    subjectMenuState: MutableState<Boolean>,
    syllabusMenuState: MutableState<Boolean>,
    viewModel: CustomPracticeSetupViewModel,
    onStartPractice: (List<String>, List<String>, Int, Int?) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Arguments are matched by position, and their order differs from this function's
        // parameter list, so any change to CustomPracticeSetupBody's constructor must keep them
        // lined up. The with block makes the new object the receiver so its Body member can be
        // called inside the Box.
        with(CustomPracticeSetupBody(contentPadding, onStartPractice, configState, examMenuState, optionsState, viewModel, syllabusMenuState, subjectMenuState, userTierState)) {
            Body()
        }
    }
}

/**
 * "1. Target Exam": a read-only field showing the chosen exam and a menu of the exams found in
 * the quiz files. ExposedDropdownMenuBox and its helpers are experimental Material3 APIs, so this
 * opt-in is required.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class ConfigHeaderContent(
    private val expandedState: MutableState<Boolean>,
    private val configState: State<CustomPracticeConfig>,
    private val optionsState: State<CustomPracticeOptions>,
    private val viewModel: CustomPracticeSetupViewModel
) : @Composable (BoxScope) -> Unit {
    /**
     * Implementing the composable function type lets an instance stand wherever Box content taking
     * a BoxScope is expected, and Compose calls it like a lambda.
     */
    @Composable
    override fun invoke(scope: BoxScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                "1. Target Exam",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(8.dp))
            // The box both reads and writes the caller's flag, so tapping the field toggles the
            // menu, and the parent's state keeps it open across recompositions.
            ExposedDropdownMenuBox(
                expanded = expandedState.value,
                onExpandedChange = { expandedState.value = it }
            ) {
                // Shows "Select an Exam" while selectedExam is null. menuAnchor places the menu
                // under this field and lets a tap on it open the menu. readOnly means input is
                // ignored, which is why onValueChange does nothing.
                OutlinedTextField(
                    value = configState.value.selectedExam ?: "Select an Exam",
                    // Read-only field
                    onValueChange = {},
                    modifier = Modifier.menuAnchor().fillMaxWidth(),
                    readOnly = true,
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value) },
                    shape = RoundedCornerShape(16.dp)
                )

                // Dismissing the menu, for example by tapping outside it, closes it and leaves the
                // selection unchanged.
                ExposedDropdownMenu(
                    expanded = expandedState.value,
                    onDismissRequest = { expandedState.value = false }
                ) {
                    // Builds one item per exam, in list order, so an empty exams list opens an
                    // empty menu. A click calls selectExam and then closes the menu. The field's
                    // text changes only when configState changes, because the click writes nothing
                    // to it directly.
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
}
