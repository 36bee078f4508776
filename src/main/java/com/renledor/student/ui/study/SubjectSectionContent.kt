package com.renledor.student.ui.study

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A class that acts as a lambda for handling the subject selection dropdown.
 * This encapsulates all the UI logic for the dropdown menu.
 *
 * @param expandedState The state that controls the dropdown's expanded state.
 * @param configState The state of the user's current configuration choices.
 * @param optionsState The state containing the list of subjects to display.
 * @param viewModel The ViewModel to be notified on user actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class SubjectSectionContent(
    private val expandedState: MutableState<Boolean>,
    private val configState: State<CustomPracticeConfig>,
    private val optionsState: State<CustomPracticeOptions>,
    private val viewModel: CustomPracticeSetupViewModel
) : @Composable (BoxScope) -> Unit {
    /**
     * The BoxScope receiver is accepted but never used. The heading and the dropdown are laid out
     * in a Column of their own.
     */
    @Composable
    override fun invoke(scope: BoxScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("2. Select Subject", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(8.dp))
            val isExpanded = expandedState.value
            // remember keeps the first ExpandedChange across recompositions, so the menu box gets
            // the same callback each time. That callback stays bound to the expandedState it was
            // first created with.
            val onExpandedChange = remember { SubjectExpandedChange(expandedState) }
            ExposedDropdownMenuBox(
                expanded = isExpanded,
                onExpandedChange = onExpandedChange
            ) {
                // A null subject shows the placeholder as the field's actual value, not as a hint.
                val selectedSubject = configState.value.selectedSubject ?: "Select a Subject"
                // menuAnchor makes this field the anchor the dropdown positions itself against.
                val modifier = Modifier.menuAnchor().fillMaxWidth()
                val shape = RoundedCornerShape(16.dp)
                // The field is read-only and its change handler does nothing, so it only displays
                // the selection. The subject can change only through the menu items.
                OutlinedTextField(
                    value = selectedSubject,
                    onValueChange = NoOpStringHandler,
                    modifier = modifier,
                    readOnly = true,
                    trailingIcon = { SubjectTrailingIcon(expandedState)() },
                    shape = shape
                )
                // The remembered dismiss handler is kept across recompositions, like the expand
                // handler.
                val onDismiss = remember { DismissSubjectMenu(expandedState) }
                ExposedDropdownMenu(expanded = expandedState.value, onDismissRequest = onDismiss) {
                    // Subjects are read inside the menu content, so they are fetched only while
                    // this content is composed.
                    val subjects = optionsState.value.subjectsForExam
                    val vm = viewModel
                    val expandedRef = expandedState
                    SubjectMenuContent(optionsState, vm, expandedRef)(this)
                }
            }
        }
    }
}
