package com.renledor.student.ui.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.Scaffold
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.PremiumBackground

/**
 * Static scaffold for the student dashboard.
 *
 * Tab switching works by swapping a [StudentTab] enum value.
 *
 * Layout adapts to window width:
 *  - Expanded  → [Row] + [NavigationRail]
 *  - Otherwise → [Scaffold] + [BottomTabBar]
 */
@Composable
fun StudentDashboardScaffold(
    selectedTab: StudentTab = StudentTab.HOME,
    windowSizeClass: WindowSizeClass? = null,
    viewModel: StudentDashboardViewModel = hiltViewModel(),
    onLogout: () -> Unit = {},
    onUpgrade: () -> Unit = {},
    onNavigateToQuiz: (String) -> Unit = {},
    onNavigateToAppSelection: () -> Unit = {},
    onNavigateToLeaderboard: () -> Unit = {},
    onNavigateToLightningBattle: () -> Unit = {}
) {
    // Local tab state.
    val selectedTabState = remember { mutableStateOf(selectedTab) }
    var tab by selectedTabState

    // Follow changes of the tab passed in from outside.
    LaunchedEffect(selectedTab) { tab = selectedTab }

    // Preserve each tab's UI state across switches.
    val tabSaveableState = rememberSaveableStateHolder()

    val feedback = LocalHapticFeedback.current
    
    // Observe the state that decides which gate is shown
    val accountCreatedAt by viewModel.accountCreatedAt.collectAsState()
    val parentLinkedAt by viewModel.parentLinkedAt.collectAsState()
    val profile by viewModel.profile.collectAsState()
    
    // Runs once when the scaffold enters the composition.
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        startFocusService(context)
    }

    // Time is read once per composition, so a gate appears only when something recomposes after
    // the threshold passes. The thresholds are 24 × 60 × 60 × 1000 = 86,400,000 ms and 30 days =
    // 2,592,000,000 ms.
    val currentTime = System.currentTimeMillis()
    // Invite gate: account older than 24h and no parent linked yet
    val showInviteGate = accountCreatedAt != null && parentLinkedAt == null && (currentTime - accountCreatedAt!!) > (24 * 60 * 60 * 1000L)
    // Upgrade gate: free-tier account older than 30 days
    val showIncentiveGate = accountCreatedAt != null && profile?.tier?.lowercase() == "free" && (currentTime - accountCreatedAt!!) > (30 * 24 * 60 * 60 * 1000L)

    // The invite gate is checked first, so when both gates hold, only the invite screen is shown.
    if (showInviteGate) {
        // Invites are collected only while this gate is in the composition.
        val invites = viewModel.invites.collectAsState()
        // Takes the first six characters of the id in upper case, so "abc123xyz" becomes "ABC123".
        // It is empty while the profile is null.
        val shortId = profile?.id?.take(6)?.uppercase() ?: ""
        // Load invites for the current profile and reload when it changes
        LaunchedEffect(profile?.id) {
            // The id may be null before the profile loads. The effect runs again once the id
            // arrives.
            profile?.id?.let { viewModel.fetchPendingInvites(it) }
        }
        PremiumBackground {
            PremiumBackgroundContent(
                sixDigitId = shortId,
                invites = invites,
                viewModel = viewModel,
                onSignOut = onLogout
            )
        }
        // Returns before any navigation is drawn. The remembered tab and saveable holder stay in
        // place for when the gate clears.
        return
    } else if (showIncentiveGate) {
        PremiumBackground {
            SubscriptionRequiredContent(
                onUpgradeClick = onUpgrade,
                viewModel = viewModel,
                onPromoCodeClick = onUpgrade
            ).Content()
        }
        return
    }

    // A null size class falls through to the compact layout.
    val isExpanded = windowSizeClass?.widthSizeClass == WindowWidthSizeClass.Expanded

    if (isExpanded) {
        // ── Expanded layout: NavigationRail + content Box ────────────────────
        Row(modifier = Modifier.fillMaxSize()) {
            NavigationRail(
                containerColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.5f),
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
            ) {
                // Rail taps change only the local selection. A later change to the tab argument
                // overrides it, but passing the same tab again does not.
                with(NavigationRailContent(selectedTabState, feedback)) { Content() }
            }
            // Each tab keeps its own saveable state, keyed by the tab name.
            Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                // The holder lives outside both branches and enum names are unique, so each tab
                // restores its own saved state when reselected.
                tabSaveableState.SaveableStateProvider(key = tab.name) {
                    TabContent(
                        tab = tab,
                        windowSizeClass = windowSizeClass,
                        onTabSelected = { tab = it },
                        onNavigateToQuiz = onNavigateToQuiz,
                        onLogout = onLogout,
                        onUpgrade = onUpgrade,
                        onNavigateToAppSelection = onNavigateToAppSelection,
                        onNavigateToLeaderboard = onNavigateToLeaderboard,
                        onNavigateToLightningBattle = onNavigateToLightningBattle
                    )
                }
            }
        }
    } else {
        // ── Compact layout: Scaffold + BottomTabBar ──────────────────────────
        Scaffold(
            bottomBar = {
                BottomTabBar(
                    selectedTab = tab,
                    onTabSelected = {
                        feedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                        tab = it
                    }
                )
            }
        ) { padding ->
            // Each tab keeps its own saveable state, keyed by the tab name.
            Box(modifier = Modifier.padding(padding)) {
                // Uses the same holder and keys as the expanded branch, so a tab's state is looked
                // up under the same name after a width change.
                tabSaveableState.SaveableStateProvider(key = tab.name) {
                    TabContent(
                        tab = tab,
                        windowSizeClass = windowSizeClass,
                        onTabSelected = { tab = it },
                        onNavigateToQuiz = onNavigateToQuiz,
                        onLogout = onLogout,
                        onUpgrade = onUpgrade,
                        onNavigateToAppSelection = onNavigateToAppSelection,
                        onNavigateToLeaderboard = onNavigateToLeaderboard,
                        onNavigateToLightningBattle = onNavigateToLightningBattle
                    )
                }
            }
        }
    }
}
