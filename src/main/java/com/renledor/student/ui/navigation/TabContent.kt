/*
 * Maps each StudentTab to its screen and passes the dashboard's navigation callbacks through
 * unchanged. The when covers every enum constant, so a new tab needs a branch here.
 */
package com.renledor.student.ui.navigation

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import com.renledor.student.ui.home.StudentHomeScreen
import com.renledor.student.ui.progress.StudentProgressScreen
import com.renledor.student.ui.rewards.StudentRewardsScreen
import com.renledor.student.ui.settings.StudentSettingsScreen
import com.renledor.student.ui.study.StudentStudyScreen

/**
 * The screen of one dashboard tab. Home opens quizzes, the leaderboard and the lightning battle;
 * Settings goes back to Home and opens the plans, the restricted-app selection and the sign-out.
 */
@Composable
internal fun TabContent(
    tab: StudentTab,
    windowSizeClass: WindowSizeClass?,
    onTabSelected: (StudentTab) -> Unit,
    onNavigateToQuiz: (String) -> Unit,
    onLogout: () -> Unit,
    onUpgrade: () -> Unit,
    onNavigateToAppSelection: () -> Unit,
    onNavigateToLeaderboard: () -> Unit,
    onNavigateToLightningBattle: () -> Unit
) {
    when (tab) {
        // Home gets onTabSelected so it can switch tabs itself, plus the window size class for its
        // layout.
        StudentTab.HOME -> StudentHomeScreen(
            windowSizeClass = windowSizeClass,
            onNavigateToQuiz = onNavigateToQuiz,
            onNavigateToLeaderboard = onNavigateToLeaderboard,
            onNavigateToLightningBattle = onNavigateToLightningBattle,
            onTabSelected = onTabSelected
        )
        // Study, Rewards and Progress receive no arguments from the dashboard.
        StudentTab.STUDY -> StudentStudyScreen()
        StudentTab.REWARDS -> StudentRewardsScreen()
        StudentTab.PROGRESS -> StudentProgressScreen()
        // Settings' back action selects the Home tab rather than leaving the dashboard. Its
        // payment-setup action is the dashboard's onUpgrade.
        StudentTab.SETTINGS -> StudentSettingsScreen(
            onNavigateBack = { onTabSelected(StudentTab.HOME) },
            onNavigateToPaymentSetup = onUpgrade,
            onNavigateToAppSelection = onNavigateToAppSelection,
            onLogout = onLogout
        )
    }
}
