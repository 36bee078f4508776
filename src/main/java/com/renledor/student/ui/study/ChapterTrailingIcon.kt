/*
 * Draws the standard dropdown arrow, reading the expanded flag so the arrow's direction follows
 * whether the menu is open.
 */
package com.renledor.student.ui.study

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChapterTrailingIcon(expanded: MutableState<Boolean>) {
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
}
