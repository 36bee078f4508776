/*
 * Fills the subject dropdown with one item per subject in the current options.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class SubjectMenuContent(
    private val optionsState: State<CustomPracticeOptions>,
    private val viewModel: CustomPracticeSetupViewModel,
    private val expanded: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Reading optionsState.value here recomposes the menu when the options change. An empty
        // list yields no items, and each click selects that subject and closes the menu.
        optionsState.value.subjectsForExam.forEach { subject ->
            DropdownMenuItem(
                text = { SubjectItemLabel(subject as String)() },
                onClick = SubjectItemClick(viewModel, subject, expanded),
            )
        }
    }
}
