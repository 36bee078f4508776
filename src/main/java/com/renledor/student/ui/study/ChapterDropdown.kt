/*
 * Draws the chapter picker inside an exposed dropdown box. A read-only field shows the chosen
 * chapter, and a menu lists every chapter from the given state. Opening and closing both go
 * through the shared expanded flag: the icon reads it, and the dismiss handler and item clicks set
 * it to false.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import com.renledor.core.common.data.QuizFileMetadata

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.ChapterDropdown(
    selectedChapter: State<QuizFileMetadata?>,
    expanded: MutableState<Boolean>,
    chapters: State<List<QuizFileMetadata>>,
    viewModel: StudentStudyViewModel,
) {
    // With no selection the field shows the placeholder, and reading the state here recomposes the
    // field when a chapter is picked.
    val chapter = selectedChapter.value?.chapter ?: "Select Chapter"
    
    OutlinedTextField(
        value = chapter,
        onValueChange = ChapterFieldOnValueChange,
        readOnly = true,
        trailingIcon = { ChapterTrailingIcon(expanded) },
        modifier = Modifier
            .menuAnchor()
            .fillMaxWidth(),
        shape = RoundedCornerShape(14),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color.White,
            unfocusedTextColor = Color.White,
            focusedBorderColor = Color(0xFF10B981),
            unfocusedBorderColor = Color.White.copy(alpha = 0.2f)
        )
    )
    // The dismiss handler is remembered, so one instance is reused across recompositions and keeps
    // the expanded state it first received.
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = remember { ChapterDropdownDismiss(expanded) },
        modifier = Modifier
            .background(Color(0xFF0F172A), RectangleShape)
    ) {
        ChapterItems(chapters, viewModel, expanded)
    }
}
