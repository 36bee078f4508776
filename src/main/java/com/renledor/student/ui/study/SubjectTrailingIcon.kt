/*
 * Shows the dropdown arrow for the subject field, pointing according to the shared expanded state.
 */
package com.renledor.student.ui.study

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Trailing arrow icon of the subject dropdown field.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class SubjectTrailingIcon(
    private val expanded: MutableState<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Reading expanded.value during composition makes the arrow flip whenever the menu opens
        // or closes.
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
    }
}
