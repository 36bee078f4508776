/*
 * Chooses which student screen fills the dashboard by reading the shared selected-tab state during
 * composition. Any action that writes that state, from the bar, the rail or settings, swaps the
 * screen on the next recomposition. The callbacks passed in are forwarded unchanged to the screens
 * that accept them.
 */
package com.renledor.student.ui.navigation

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.renledor.student.ui.home.StudentHomeScreen
import com.renledor.student.ui.progress.StudentProgressScreen
import com.renledor.student.ui.rewards.StudentRewardsScreen
import com.renledor.student.ui.settings.StudentSettingsScreen
import com.renledor.student.ui.study.StudentStudyScreen

internal class DashboardTabContent(
    private val windowSizeClass: WindowSizeClass,
    private val onTabSelected: (StudentTab) -> Unit,
    private val onHomeAction: () -> Unit,
    private val onStudyAction: () -> Unit,
    private val onRewardsAction: () -> Unit,
    private val onProgressAction: () -> Unit,
    private val onSettingsAction: () -> Unit,
    private val selectedTabState: MutableState<StudentTab>,
) {
    @Composable
    fun Content() {
        when (selectedTabState.value) {
            // The leaderboard route is wired to onHomeAction and the lightning-battle route to
            // onStudyAction, so renaming or reordering these callbacks changes where Home
            // navigates.
            StudentTab.HOME -> StudentHomeScreen(
                windowSizeClass = windowSizeClass,
                onTabSelected = onTabSelected,
                onNavigateToLeaderboard = onHomeAction,
                onNavigateToLightningBattle = onStudyAction
            )
            // Study, rewards and progress take no arguments, so onRewardsAction, onProgressAction
            // and onSettingsAction only reach the settings screen.
            StudentTab.STUDY -> StudentStudyScreen()
            StudentTab.REWARDS -> StudentRewardsScreen()
            StudentTab.PROGRESS -> StudentProgressScreen()
            StudentTab.SETTINGS -> {
                // Going back from settings returns to the home tab
                val resetToHome = remember { ResetToHomeAction(selectedTabState) }
                StudentSettingsScreen(
                    resetToHome,
                    onRewardsAction,
                    onProgressAction,
                    onSettingsAction,
                )
            }
        }
    }
}
