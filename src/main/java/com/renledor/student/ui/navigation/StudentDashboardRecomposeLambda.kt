/*
 * Holds the tab, window size class, view model and navigation callbacks as fields and passes them
 * positionally to StudentDashboardScaffold when invoked as a composable. Several callbacks share
 * the type () -> Unit, so a wrong field order would still compile and quietly wire the wrong
 * actions.
 */
package com.renledor.student.ui.navigation

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable

// Re-invokes the scaffold with the same arguments when its scope recomposes
internal class StudentDashboardRecomposeLambda(
    private val tab: StudentTab,
    private val windowSizeClass: WindowSizeClass,
    private val viewModel: StudentDashboardViewModel,
    private val onHomeClick: () -> Unit,
    private val onStudyClick: () -> Unit,
    private val onTabSelected: (String) -> Unit,
    private val onRewardsClick: () -> Unit,
    private val onProgressClick: () -> Unit,
    private val onSettingsClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StudentDashboardScaffold(
            tab,
            windowSizeClass,
            viewModel,
            onHomeClick,
            onStudyClick,
            onTabSelected,
            onRewardsClick,
            onProgressClick,
            onSettingsClick
        )
    }
}
