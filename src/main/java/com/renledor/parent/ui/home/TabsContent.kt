package com.renledor.parent.ui.home

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.renledor.network.data.ProfileDto

/**
 * Tab row content: one tab per linked child profile.
 */
internal class TabsContent(
    private val tabs: List<ProfileDto>,
    private val selectedTabState: MutableState<Int>,
    private val hapticFeedback: HapticFeedback
) : @Composable () -> Unit {
    /**
     * Selection is tracked by list position, not by profile. If tabs shrinks so that
     * selectedTabState.value is past the end, no index compares equal and no tab shows as
     * selected.
     */
    @Composable
    override fun invoke() {
        tabs.forEachIndexed { index, linked ->
            // Falls back to the part of the e-mail before '@' when no first name is set
            val label = if (linked.firstName.isNotBlank()) {
                linked.firstName
            } else {
                linked.email.substringBefore("@")
            }

            Tab(
                selected = selectedTabState.value == index,
                onClick = SelectTabAction(hapticFeedback, index, selectedTabState),
                text = { TabLabelContent(index, label, selectedTabState)() }
            )
        }
    }
}
