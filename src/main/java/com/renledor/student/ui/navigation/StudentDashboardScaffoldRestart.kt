/*
 * Stores a full set of StudentDashboardScaffold arguments and replays them by calling that
 * composable again from Content. Its onTabSelected takes a String rather than a StudentTab, and it
 * is passed through as is.
 */
package com.renledor.student.ui.navigation

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable

internal class StudentDashboardScaffoldRestart(
    private val selectedTab: StudentTab,
    private val windowSizeClass: WindowSizeClass,
    private val viewModel: StudentDashboardViewModel,
    private val onHomeAction: () -> Unit,
    private val onStudyAction: () -> Unit,
    private val onTabSelected: (String) -> Unit,
    private val onRewardsAction: () -> Unit,
    private val onProgressAction: () -> Unit,
    private val onSettingsAction: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) {
    @Composable
    fun Content() {
        // The arguments are passed by position, so their order here must match the scaffold's
        // parameter order, or same-typed callbacks will be swapped without a compile error.
        StudentDashboardScaffold(
            selectedTab,
            windowSizeClass,
            viewModel,
            onHomeAction,
            onStudyAction,
            onTabSelected,
            onRewardsAction,
            onProgressAction,
            onSettingsAction
        )
    }
}
