/*
 * Fills the syllabus dropdown with one item per available syllabus in the current options.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class SyllabusMenuContent(
    private val optionsState: State<CustomPracticeOptions>,
    private val viewModel: CustomPracticeSetupViewModel,
    private val expanded: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Reading optionsState.value here recomposes the list when the options change. An empty
        // list shows no items, and each click reports that syllabus and closes the menu.
        optionsState.value.availableSyllabuses.forEach { option ->
            DropdownMenuItem(
                text = { ExposedMenuItemLabel(option as String)() },
                onClick = SyllabusOptionClick(viewModel, option, expanded),
            )
        }
    }
}
