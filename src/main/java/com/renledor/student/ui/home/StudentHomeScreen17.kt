/*
 * Wraps StudentHomeScreen17Content in a full-width Surface painted with the theme's surface color.
 * The view model and both visibility states are passed through unchanged, so the content reads and
 * writes the caller's own state objects.
 */
package com.renledor.student.ui.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

@Composable
fun StudentHomeScreen17(viewModel: StudentHomeViewModel, dialogVisible: MutableState<Boolean>, confirmVisible: MutableState<Boolean>) {
    Surface(modifier = Modifier.fillMaxWidth(1.0f), color = MaterialTheme.colorScheme.surface) {
        StudentHomeScreen17Content(viewModel, dialogVisible, confirmVisible)
    }
}
