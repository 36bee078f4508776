package com.renledor.student.ui.study

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Label of a single syllabus option in the exposed dropdown menu.
 */
internal class ExposedMenuItemLabel(
    private val label: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Shows the option string exactly as given, with no formatting applied.
        Text(text = label)
    }
}
