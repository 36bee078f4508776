package com.renledor.app.navigation

import androidx.activity.ComponentActivity
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.renledor.database.manager.SettingsManager
import com.renledor.student.ui.navigation.StudentDashboardScaffold
import com.renledor.student.ui.navigation.StudentTab

@Composable
internal fun navigationEntryContent(
    entry: NavBackStackEntry,
    windowSizeClass: WindowSizeClass?,
    navController: NavHostController
) {
    // A context that is not a ComponentActivity gives null here, leaving the requested destination
    // null.
    val activity = LocalContext.current as? ComponentActivity
    // The "navigate_to" extra is consumed once so it is not applied again later.
    val navigateToState = remember {
        mutableStateOf(
            activity?.intent?.getStringExtra("navigate_to")?.also {
                activity.intent.removeExtra("navigate_to")
            }
        )
    }
    LaunchedEffect(activity, navigateToState.value) {
        navigateToRequestedDestination(activity, navigateToState, navController)
    }
    // Later intents (onNewIntent) with a "navigate_to" extra bring the dashboard back to the top.
    DisposableEffect(activity) { NavIntentListenerEffect(activity, navigateToState, navController)(this) }
    // Only "study" selects STUDY; null or any other value falls back to HOME.
    val selectedTab = if (navigateToState.value == "study") StudentTab.STUDY else StudentTab.HOME
    val launchContext = LocalContext.current
    // Keyed on the context so recomposition reuses one SettingsManager.
    val launchSettings = remember(launchContext) { SettingsManager(launchContext) }
    val isStudyModeActive by launchSettings.isStudyModeActive
        .collectAsState(initial = false)
    // Collection starts at false, so nothing navigates until the flow reports true;
    // launchSingleTop keeps a repeat trigger from stacking a second "active_study" entry.
    LaunchedEffect(isStudyModeActive) {
        if (isStudyModeActive) navController.navigate("active_study") { launchSingleTop = true }
    }

    StudentDashboardScaffold(
        selectedTab = selectedTab,
        windowSizeClass = windowSizeClass,
        onLogout = {
            navController.navigate("welcome") {
                // Popping the whole graph inclusively clears the back stack, so
                // Back from "welcome" cannot return to the dashboard.
                popUpTo(navController.graph.id) {
                    inclusive = true
                }
            }
        },
        onUpgrade = { navController.navigate("paywall") },
        onNavigateToQuiz = { filename -> navController.navigate("quiz/$filename") },
        onNavigateToAppSelection = { navController.navigate("student_app_selection") },
        onNavigateToLeaderboard = { navController.navigate("student_leaderboard") },
        onNavigateToLightningBattle = {
            navController.navigate("lightning_battle")
        }
    )
}

/**
 * A requested destination that is one of the nav host's routes (e.g. "parent_quick_pass" from a
 * notification) is opened on top of the dashboard; "study" and "home" only pick a tab.
 */
internal fun navigateToRequestedDestination(
    activity: ComponentActivity?,
    navigateToState: MutableState<String?>,
    navController: NavHostController
) {
    val requested = navigateToState.value ?: return
    if (activity == null || requested == "study" || requested == "home") return
    if (navController.graph.findNode(requested) != null) navController.navigate(requested)
}
