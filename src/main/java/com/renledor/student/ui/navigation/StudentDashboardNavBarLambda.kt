/*
 * Draws the dashboard's navigation as a floating glass bar with five items, one each for home,
 * study, rewards, progress and settings. An item is marked selected when the shared tab state
 * equals its tab. Its click handler writes that tab back into the same state, and this recomposes
 * both the bar and any content that reads the state. The state is read inside invoke, so the bar
 * itself recomposes whenever the tab changes, whether the change comes from here or from
 * elsewhere.
 */
package com.renledor.student.ui.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.EmojiEvents
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.MenuBook
import androidx.compose.material.icons.rounded.QueryStats
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import com.renledor.core.ui.components.FloatingGlassNavBar
import com.renledor.student.R

internal class StudentDashboardNavBarLambda(
    private val hapticFeedback: HapticFeedback,
    private val tabState: MutableState<StudentTab>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FloatingGlassNavBar {
            // On click, a TextHandleMove haptic tick plays before the tab is written. There is no
            // check against the current tab, so the tick also plays when this tab is already
            // selected.
            com.renledor.core.ui.components.GlassNavItem(
                icon = Icons.Rounded.Home,
                label = R.string.tab_home,
                selected = tabState.value == StudentTab.HOME,
                onClick = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    tabState.value = StudentTab.HOME
                }
            )
            // The study item only writes the tab; its click handler makes no haptic call.
            com.renledor.core.ui.components.GlassNavItem(
                icon = Icons.Rounded.MenuBook,
                label = R.string.tab_study,
                selected = tabState.value == StudentTab.STUDY,
                onClick = { tabState.value = StudentTab.STUDY }
            )
            com.renledor.core.ui.components.GlassNavItem(
                icon = Icons.Rounded.EmojiEvents,
                label = R.string.tab_rewards,
                selected = tabState.value == StudentTab.REWARDS,
                onClick = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    tabState.value = StudentTab.REWARDS
                }
            )
            com.renledor.core.ui.components.GlassNavItem(
                icon = Icons.Rounded.QueryStats,
                label = R.string.tab_progress,
                selected = tabState.value == StudentTab.PROGRESS,
                onClick = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    tabState.value = StudentTab.PROGRESS
                }
            )
            com.renledor.core.ui.components.GlassNavItem(
                icon = Icons.Rounded.Settings,
                label = R.string.tab_settings,
                selected = tabState.value == StudentTab.SETTINGS,
                onClick = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    tabState.value = StudentTab.SETTINGS
                }
            )
        }
    }
}
