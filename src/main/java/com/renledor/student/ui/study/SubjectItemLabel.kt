/*
 * Draws one subject option's label as plain text in a dropdown item.
 */
package com.renledor.student.ui.study

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class SubjectItemLabel(
    private val label: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(text = label)
    }
}
