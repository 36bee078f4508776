/*
 * Shows one subject string as a menu item label in white text.
 */
package com.renledor.student.ui.study

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun SubjectItemText(text: String) {
    Text(
        text = text,
        color = Color.White,
    )
}
