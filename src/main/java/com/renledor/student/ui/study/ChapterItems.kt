/*
 * Adds one menu item per chapter in the current list, each with its chapter name and its own click
 * handler bound to that chapter.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.renledor.core.common.data.QuizFileMetadata

@Composable
internal fun ColumnScope.ChapterItems(
    chapters: State<List<QuizFileMetadata>>,
    viewModel: StudentStudyViewModel,
    expanded: MutableState<Boolean>,
) {
    // An empty list leaves the menu with no items, and duplicate entries appear as separate items.
    chapters.value.forEach { metadata ->
        DropdownMenuItem(
            text = { ChapterItemText(metadata) },
            onClick = ChapterItemClick(viewModel, metadata, expanded)
        )
    }
}
