/*
 * Adds one menu item per subject in the current list. Each item is labelled with its subject and
 * given a StudySubjectItemClick built from the view model, that subject and the expanded flag.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

@Composable
internal fun ColumnScope.SubjectItems(
    subjects: State<List<String>>,
    viewModel: StudentStudyViewModel,
    expanded: MutableState<Boolean>,
) {
    subjects.value.forEach { subject ->
        DropdownMenuItem(
            text = { SubjectItemText(subject) },
            onClick = StudySubjectItemClick(viewModel, subject, expanded)
        )
    }
}
