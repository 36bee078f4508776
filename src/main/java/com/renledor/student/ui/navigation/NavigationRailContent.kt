/*
 * Fills a navigation rail column with one item per StudentTab entry, marks the item equal to the
 * shared state as selected, and wires its click to RailTabSelectAction. Content is a ColumnScope
 * extension, so it can only be called inside a Column-like parent.
 */
package com.renledor.student.ui.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.NavigationRailItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback

internal class NavigationRailContent(
    private val selectedTabState: MutableState<StudentTab>,
    private val haptic: HapticFeedback,
) {
    @Composable
    fun ColumnScope.Content() {
        // Equal-weight spacers above and below the items centre them vertically in the rail.
        Spacer(Modifier.weight(1f))
        val studentTabs = StudentTab.entries
        for (tab in studentTabs) {
            val selected = selectedTabState.value == tab
            NavigationRailItem(
                selected = selected,
                onClick = RailTabSelectAction(haptic, tab, selectedTabState),
                icon = { RailTabIconContent(tab).Content() },
                label = { RailTabLabelContent(tab, selected).Content() }
            )
        }
        Spacer(Modifier.weight(1f))
    }
}
