/*
 * Renders a rail tab's label as a single line of labelSmall text, cut with an ellipsis when it
 * overflows and bold when selected.
 */
package com.renledor.student.ui.navigation

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

internal class RailTabLabelContent(
    private val tab: StudentTab,
    private val selected: Boolean,
) {
    @Composable
    fun Content() {
        Text(
            text = tab.label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall.copy(
                fontSize = 11.sp,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
            )
        )
    }
}
