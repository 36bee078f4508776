/*
 * Draws the selected tab's indicator, 4dp tall in the theme's primary color. tabIndicatorOffset
 * positions it over that tab's measured position, which is read from the tabPositions passed in.
 */
package com.renledor.parent.ui.home

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class TabIndicatorContent(
    private val tabs: List<String>,
    private val selectedIndex: MutableState<Int>
) : @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        // Clamp the selection to the last tab before looking up its position
        val idx = minOf(selectedIndex.value, tabs.size - 1)
        // Nothing is drawn when the clamped index is negative, which happens with an empty tab
        // list or a negative selection. Nothing is drawn either when the index is beyond the
        // measured positions. For example, with 3 tabs a selection of 5 clamps to 2, and the
        // indicator is drawn only if tabPositions holds at least 3 entries.
        if (idx >= 0 && idx < tabPositions.size) {
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[idx]),
                height = 4.dp,
                color = MaterialTheme.colorScheme.primary
            )
        }
    }
}
