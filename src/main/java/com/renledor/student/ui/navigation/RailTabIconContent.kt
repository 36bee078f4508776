/*
 * Draws a rail tab's icon at 22dp, reusing the tab label as its content description so
 * accessibility services read the visible label text.
 */
package com.renledor.student.ui.navigation

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable

internal class RailTabIconContent(
    private val tab: StudentTab,
) {
    @Composable
    fun Content() {
        Icon(
            imageVector = tab.icon,
            contentDescription = tab.label,
            modifier = Modifier.size(22.dp)
        )
    }
}
