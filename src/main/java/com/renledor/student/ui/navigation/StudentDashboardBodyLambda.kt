/*
 * Renders the dashboard's scaffold body: a full-size box inset by the scaffold's vertical padding,
 * with the selected tab's content drawn inside it under a saveable state scope for that tab. The
 * class is itself a composable function of PaddingValues, so it can be passed where a scaffold
 * expects its content lambda. The shared selectedTab state is read here to choose the state key,
 * then passed on to the tab content, which both reads and writes it.
 */
package com.renledor.student.ui.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier

internal class StudentDashboardBodyLambda(
    private val saveableStateHolder: SaveableStateHolder,
    private val selectedTab: MutableState<StudentTab>,
    private val windowSizeClass: WindowSizeClass,
    private val onHomeSelected: (String) -> Unit,
    private val onHomeClick: () -> Unit,
    private val onStudyClick: () -> Unit,
    private val onRewardsClick: () -> Unit,
    private val onProgressClick: () -> Unit,
    private val onSettingsClick: () -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Only the top and bottom insets are applied; the scaffold's horizontal padding is not
        // used, so the content spans the full width.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = innerPadding.calculateBottomPadding()
                )
        ) {
            // Each tab keeps its own saved state, keyed by the tab name
            saveableStateHolder.SaveableStateProvider(key = selectedTab.value.name) {
                // A new content lambda is built on every recomposition of this scope and invoked
                // at once. Because it reads selectedTab itself, a tab switch updates both the
                // state key above and the screen that is chosen.
                StudentDashboardTabContentLambda(
                    windowSizeClass = windowSizeClass,
                    onHomeSelected = onHomeSelected,
                    onHomeTopAction = onHomeClick,
                    onHomeBottomAction = onStudyClick,
                    onSettingsSignOut = onRewardsClick,
                    onSettingsDelete = onProgressClick,
                    onSettingsAction = onSettingsClick,
                    tabState = selectedTab
                )()
            }
        }
    }
}
