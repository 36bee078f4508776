/*
 * Draws the floating bottom bar as a row 68dp tall with 6dp padding, holding one glass tab item
 * per StudentTab entry. Each item gets weight 1f, so five entries each take a fifth of the inner
 * width. Selection is recomputed from the shared state on every composition, and each click goes
 * through BarTabSelectAction, which writes that same state.
 */
package com.renledor.student.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.components.FluidGlassTabItem

internal class FloatingNavBarContent(
    private val selectedTabState: MutableState<StudentTab>,
    private val haptic: HapticFeedback,
) {
    @Composable
    fun Content() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(68.dp)
                .padding(6.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Iterating entries keeps the bar in enum declaration order, so a tab added to
            // StudentTab appears here with no other change.
            val studentTabs = StudentTab.entries
            for (tab in studentTabs) {
                val selected = selectedTabState.value == tab
                FluidGlassTabItem(
                    modifier = Modifier.weight(1f),
                    isSelected = selected,
                    title = tab.label,
                    icon = tab.icon,
                    onClick = BarTabSelectAction(haptic, tab, selectedTabState)
                )
            }
        }
    }
}
