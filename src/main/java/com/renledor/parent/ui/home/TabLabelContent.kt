/*
 * Renders one tab's text, reading the shared selected-index state during composition so this label
 * is restyled whenever another tab changes that state.
 */
package com.renledor.parent.ui.home

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight

/**
 * Label of a single child tab. The selected tab gets the heavier weight and the primary color.
 */
internal class TabLabelContent(
    private val tabIndex: Int,
    private val tabLabel: String,
    private val selectedTabState: MutableState<Int>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // With tabIndex 2, a state of 2 gives Bold and a state of 0 gives Normal; the color check
        // below applies the same comparison.
        val fontWeight = if (selectedTabState.value == tabIndex) FontWeight.Bold else FontWeight.Normal
        val color = if (selectedTabState.value == tabIndex) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.onSurfaceVariant
        }
        Text(
            tabLabel, color = color, fontWeight = fontWeight
        )
    }
}
