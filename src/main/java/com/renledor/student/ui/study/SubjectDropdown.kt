/*
 * Draws the subject picker the same way as the chapter picker. A read-only field shows the chosen
 * subject name, and an anchored menu lists every subject string from the given state. The shared
 * expanded flag drives the arrow icon and the menu's visibility, and the dismiss handler sets it
 * to false.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.SubjectDropdown(
    selectedSubject: State<String?>,
    expanded: MutableState<Boolean>,
    subjects: State<List<String>>,
    viewModel: StudentStudyViewModel,
) {
    // A null subject shows the placeholder, and reading the state here recomposes the field when
    // the selection changes.
    val subject = selectedSubject.value ?: "Select Subject"
    
    // Because of the empty onValueChange and readOnly, the shown text only changes through
    // selectedSubject.
    OutlinedTextField(
        value = subject,
        onValueChange = {},
        readOnly = true,
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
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
    // The dismiss handler is remembered and reused across recompositions.
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = remember { SubjectDropdownDismiss(expanded) },
        modifier = Modifier
            .background(Color(0xFF0F172A), RectangleShape)
    ) {
        SubjectItems(subjects, viewModel, expanded)
    }
}
