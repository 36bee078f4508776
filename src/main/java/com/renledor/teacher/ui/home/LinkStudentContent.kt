/*
 * Draws bold label text and, as a RowScope extension, can only be called inside a Row.
 */
package com.renledor.teacher.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun RowScope.linkStudentContent() {
    Text("Link Student Account", fontWeight = FontWeight.Bold)
}
