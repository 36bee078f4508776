/*
 * Builds the syllabus picker inside an exposed dropdown box: a read-only outlined field shows
 * configState's selected syllabus and anchors a menu of the available syllabuses. The trailing
 * icon, the dismiss handler and the option clicks all share one expanded state, so a change made
 * by any of them reaches the rest.
 */
package com.renledor.student.ui.study

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
internal class SyllabusFieldBox(
    private val configState: State<CustomPracticeConfig>,
    private val expanded: MutableState<Boolean>,
    private val optionsState: State<CustomPracticeOptions>,
    private val viewModel: CustomPracticeSetupViewModel,
) : @Composable (ExposedDropdownMenuBoxScope) -> Unit {

    @Composable
    override fun invoke(scope: ExposedDropdownMenuBoxScope) {
        val selectedSyllabus = configState.value.selectedSyllabus

        // menuAnchor exists only in the box scope, so the modifier is built with(scope). It ties
        // the menu's position to this field.
        val anchorModifier = with(scope) { Modifier.menuAnchor().fillMaxWidth() }

        OutlinedTextField(
            value = selectedSyllabus,
            onValueChange = ExtraFieldOnValueChange,
            readOnly = true,
            trailingIcon = { SubjectTrailingIcon(expanded)() },
            modifier = anchorModifier,
            shape = RoundedCornerShape(16.dp)
        )

        // The dismiss handler is remembered, so recompositions reuse one instance.
        scope.ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember { DismissSubjectMenu(expanded) },
            content = { SyllabusMenuContent(optionsState, viewModel, expanded)(this) },
        )
    }
}
