/*
 * Lays out the syllabus type section: a bold title, an 8 dp gap, then the exposed dropdown box
 * whose content is the syllabus field and its menu. The expanded state passed in drives the box,
 * and the same state goes down to SyllabusFieldBox, so the field, the icon and the menu items all
 * share it. The BoxScope it receives is not used.
 */
package com.renledor.student.ui.study

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
internal class SyllabusTypeSection(
    private val expanded: MutableState<Boolean>,
    private val configState: State<CustomPracticeConfig>,
    private val optionsState: State<CustomPracticeOptions>,
    private val viewModel: CustomPracticeSetupViewModel,
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = "Syllabus Type",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(8.dp))

            // The box asks for a new expanded value when its anchor is tapped. The remembered
            // handler stores that value as is, so the box alone decides between opening and
            // closing.
            ExposedDropdownMenuBox(
                expanded = expanded.value,
                onExpandedChange = remember { ExpandedChangeHandler(expanded) },
                content = { SyllabusFieldBox(configState, expanded, optionsState, viewModel)(this) },
            )
        }
    }
}
