/*
 * Draws the compact layout's bottom bar: one GlassNavItem per StudentTab inside a
 * FloatingGlassNavBar. It marks the selected tab and reports taps through onTabSelected without
 * holding any state itself.
 */
package com.renledor.student.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.components.FloatingGlassNavBar
import com.renledor.core.ui.components.GlassNavItem

/**
 * Floating glass bottom bar of the compact layout: one item a tab, in StudentTab order, labelled
 * with the R.string.tab_* strings.
 */
@Composable
internal fun BottomTabBar(
    selectedTab: StudentTab,
    onTabSelected: (StudentTab) -> Unit
) {
    FloatingGlassNavBar {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(68.dp)
                .padding(6.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Iterating entries keeps bar order equal to enum order, so adding a constant to
            // StudentTab adds an item here. A weight of 1 gives every item the same width.
            for (tab in StudentTab.entries) {
                GlassNavItem(
                    icon = tab.icon,
                    label = tab.labelRes,
                    selected = selectedTab == tab,
                    onClick = { onTabSelected(tab) },
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
