/*
 * Hosts the parent side of the app: a PIN gate, a full-screen app selection view for one child and
 * five tabbed screens, checked in that order on every recomposition. Plain Compose state drives
 * everything: isAuthenticated and showPinUnlock decide whether ParentPinAuthScreen replaces the
 * rest, then selectedChildUid decides whether AppSelectionScreen does, and only after both checks
 * are the tabs drawn. Tab screens report back through callbacks that write this state, such as the
 * dashboard setting a report uid and switching to REPORTS, or dashboard and settings clearing
 * isAuthenticated to log out. Window width chooses a bottom bar or a navigation rail around the
 * same tab content.
 */
package com.renledor.parent.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.components.FloatingGlassNavBar
import com.renledor.core.ui.components.FluidGlassTabItem
import com.renledor.database.manager.SettingsManager
import com.renledor.parent.ui.analytics.AnalyticsScreen
import com.renledor.parent.ui.auth.ParentPinAuthScreen
import com.renledor.parent.ui.child.ChildManagementScreen
import com.renledor.parent.ui.home.ParentHomeScreen
import com.renledor.parent.ui.reward.RewardBuilderScreen
import com.renledor.parent.ui.settings.AppSelectionScreen
import com.renledor.parent.ui.settings.ParentSettingsScreen

/**
 * A null windowSizeClass gives a null width class, which is not Expanded, so callers that pass
 * nothing get the bottom bar layout; every navigation callback defaults to a no-op.
 */
@Composable
fun ParentDashboardScaffold(
    windowSizeClass: WindowSizeClass? = null,
    onExitToLauncher: () -> Unit = {},
    onNavigateToUpgrade: () -> Unit = {},
    onNavigateToCurfews: () -> Unit = {},
    onNavigateToQuickPass: () -> Unit = {}
) {
    val context = LocalContext.current
    // Keyed on context, so a new SettingsManager is built only when the composition's context
    // changes, not on each recomposition.
    val settingsManager = remember(context) { SettingsManager(context) }
    // --- Authentication State ---
    var isAuthenticated by remember { mutableStateOf(false) } // Blocked by default
    var showPinUnlock by remember { mutableStateOf(false) } // Triggered from Settings

    // Gatekeeper: Asking for PIN if not logged in OR if requesting unlock from settings
    if (!isAuthenticated || showPinUnlock) {
        // While this screen shows, the function returns early, so none of the navigation state
        // below is composed.
        ParentPinAuthScreen(
            settingsManager = settingsManager,
            onAuthenticated = {
                isAuthenticated = true
                showPinUnlock = false
            },
            onGoBack = if (showPinUnlock) {
                { showPinUnlock = false }
            } else {
                // On the first gate, back leaves the dashboard through the host's exit route; on a
                // settings-triggered unlock it only closes the PIN screen and keeps the session.
                onExitToLauncher
            }
        )
        // Returning here drops the remembered navigation state further down from the composition,
        // so after any PIN prompt or logout the tabs start again at DASHBOARD with no child or
        // report selected.
        return
    }

    // --- Navigation State ---
    var currentTab by remember { mutableStateOf(ParentTab.DASHBOARD) }
    // Setting this from the dashboard or settings swaps the whole tab layout for that child's app
    // selection screen.
    var selectedChildUid by remember { mutableStateOf<String?>(null) }
    // Carries the child chosen on the dashboard into AnalyticsScreen; it is cleared when any other
    // tab is tapped.
    var selectedReportUid by remember { mutableStateOf<String?>(null) }

    // A selected child opens its app selection screen instead of the tabs
    if (selectedChildUid != null) {
        // The !! is needed because a delegated state property cannot be smart cast after the null
        // check; the check above ensures the value is not null here.
        AppSelectionScreen(
            childUid = selectedChildUid!!,
            onBackClick = { selectedChildUid = null }
        )
        // Back only clears the selection, so the tab that was open stays current.
        return
    }

    val haptic = LocalHapticFeedback.current
    val widthSizeClass = windowSizeClass?.widthSizeClass

    // Only Expanded width uses the rail; Compact, Medium and the null case all fall to the bottom
    // bar.
    if (widthSizeClass != WindowWidthSizeClass.Expanded) {
        // ---------- COMPACT / MEDIUM: Bottom Nav ----------
        Scaffold(
            bottomBar = {
                FloatingGlassNavBar {
                    // A fixed 68dp bar with 6dp padding on each side, and each item is weighted 1f
                    // so the tabs share the width equally.
                    Row(
                        modifier = Modifier.fillMaxWidth().height(68.dp).padding(horizontal = 6.dp, vertical = 6.dp),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // One item per ParentTab entry in declaration order, so adding an entry
                        // adds a button here and in the rail, and it also needs a branch in both
                        // when blocks.
                        ParentTab.entries.forEach { tab ->
                            FluidGlassTabItem(
                                isSelected = currentTab == tab,
                                onClick = {
                                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                    currentTab = tab
                                    if (tab != ParentTab.REPORTS) selectedReportUid = null
                                },
                                title = tab.label,
                                icon = tab.icon,
                                modifier = Modifier.weight(1f)
                            )
                        }
                    }
                }
            }
        ) { innerPadding ->
            Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
                // An exhaustive when over ParentTab; a new tab fails to compile until it is
                // handled here and in the rail layout.
                when (currentTab) {
                    // Example: the dashboard asks for reports on child "a", so selectedReportUid
                    // becomes "a" and the tab switches; tapping CHILDREN then clears it, and a
                    // later tap on REPORTS opens AnalyticsScreen with null.
                    ParentTab.DASHBOARD -> ParentHomeScreen(
                        windowSizeClass = windowSizeClass,
                        onNavigateToChildManagement = { selectedChildUid = it },
                        onNavigateToReports = { 
                            selectedReportUid = it
                            currentTab = ParentTab.REPORTS 
                        },
                        onLogout = {
                            isAuthenticated = false
                        }
                    )
                    ParentTab.CHILDREN -> ChildManagementScreen()
                    ParentTab.REPORTS -> AnalyticsScreen(preSelectedChildUid = selectedReportUid)
                    ParentTab.REWARDS -> RewardBuilderScreen()
                    // Arguments are passed by position, so their order must match
                    // ParentSettingsScreen's parameters: back to dashboard, exit, pick child,
                    // curfews, quick pass, upgrade, PIN unlock, logout.
                    ParentTab.SETTINGS -> ParentSettingsScreen(
                        { currentTab = ParentTab.DASHBOARD },
                        onExitToLauncher,
                        { selectedChildUid = it },
                        onNavigateToCurfews,
                        onNavigateToQuickPass,
                        onNavigateToUpgrade,
                        { showPinUnlock = true },
                        { isAuthenticated = false }
                    )
                }
            }
        }
    } else {
        // ---------- EXPANDED: Navigation Rail ----------
        Row(modifier = Modifier.fillMaxSize()) {
            // The half-alpha surface colour lets content behind the rail show through.
            NavigationRail(
                modifier = Modifier.padding(end = 8.dp),
                containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.5f)
            ) {
                // Paired with the spacer after the items, the equal weights centre the tab items
                // vertically in the rail.
                Spacer(Modifier.weight(1f))
                ParentTab.entries.forEach { tab ->
                    NavigationRailItem(
                        selected = currentTab == tab,
                        onClick = { 
                            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                            currentTab = tab
                            // Clear pre-selected report uid if user manually clicks the tab
                            if (tab != ParentTab.REPORTS) selectedReportUid = null
                        },
                        icon = { Icon(tab.icon, contentDescription = tab.label) },
                        label = {
                            Text(
                                tab.label,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    )
                }
                Spacer(Modifier.weight(1f))
            }
            // Weight 1f gives the content all the width the rail does not take.
            Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                // This repeats the bottom bar branch, so any change to tab routing has to be made
                // in both places to keep the two layouts consistent.
                when (currentTab) {
                    ParentTab.DASHBOARD -> ParentHomeScreen(
                        windowSizeClass = windowSizeClass,
                        onNavigateToChildManagement = { selectedChildUid = it },
                        onNavigateToReports = { 
                            selectedReportUid = it
                            currentTab = ParentTab.REPORTS 
                        },
                        onLogout = {
                            isAuthenticated = false
                        }
                    )
                    ParentTab.CHILDREN -> ChildManagementScreen()
                    ParentTab.REPORTS -> AnalyticsScreen(preSelectedChildUid = selectedReportUid)
                    ParentTab.REWARDS -> RewardBuilderScreen()
                    // Same positional argument order as in the bottom bar layout; the last two
                    // callbacks reopen the PIN gate, either keeping the session or ending it.
                    ParentTab.SETTINGS -> ParentSettingsScreen(
                        { currentTab = ParentTab.DASHBOARD },
                        onExitToLauncher,
                        { selectedChildUid = it },
                        onNavigateToCurfews,
                        onNavigateToQuickPass,
                        onNavigateToUpgrade,
                        { showPinUnlock = true },
                        { isAuthenticated = false }
                    )
                }
            }
        }
    }
}
