/*
 * Chooses and draws the screen for the current tab by switching on the shared tab state. The
 * window size class and navigation callbacks go to the home and settings screens, while the study,
 * rewards and progress screens take no arguments. The state is read inside invoke, so the switch
 * recomposes whenever the tab changes.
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

internal class StudentDashboardTabContentLambda(
    private val windowSizeClass: WindowSizeClass,
    private val onHomeSelected: (String) -> Unit,
    private val onHomeTopAction: () -> Unit,
    private val onHomeBottomAction: () -> Unit,
    private val onSettingsSignOut: () -> Unit,
    private val onSettingsDelete: () -> Unit,
    private val onSettingsAction: () -> Unit,
    private val tabState: MutableState<StudentTab>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The when covers every tab listed here and has no else branch, so each value of the
        // shared state must map to a screen.
        when (tabState.value) {
            StudentTab.HOME -> StudentHomeScreen(
                windowSizeClass = windowSizeClass,
                onNavigateToQuiz = onHomeSelected,
                onNavigateToLeaderboard = onHomeTopAction,
                onNavigateToLightningBattle = onHomeBottomAction
            )
            StudentTab.STUDY -> StudentStudyScreen()
            StudentTab.REWARDS -> StudentRewardsScreen()
            StudentTab.PROGRESS -> StudentProgressScreen()
            // The settings screen gets a go-home callback that is remembered across
            // recompositions, so the same instance is passed each time; it writes HOME back into
            // the shared tab state.
            StudentTab.SETTINGS -> StudentSettingsScreen(
                remember { StudentDashboardGoHomeLambda(tabState) },
                onSettingsSignOut,
                onSettingsDelete,
                onSettingsAction
            )
        }
    }
}
