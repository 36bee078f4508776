/*
 * Builds the app's Compose navigation graph, mapping each string route to the screen drawn for it.
 * Control enters at the splash route, which sends the user either to welcome or, through
 * getDashboardRoute, to a role's dashboard or the paywall, and removes itself from the back stack
 * either way. Most routes hand the shared navController to a route helper and call what it returns
 * with the current back-stack entry. The optional windowSizeClass is passed only to the student,
 * parent and teacher dashboards.
 */
package com.renledor.app.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.renledor.auth.ui.splash.SplashScreen
import com.renledor.billing.ui.Paywall
import com.renledor.database.manager.SettingsManager
import com.renledor.student.ui.study.ActiveStudyScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun RenleDorNavHost(
    navController: NavHostController = rememberNavController(),
    windowSizeClass: WindowSizeClass? = null,
    startDestination: String = "splash"
) {
    NavHost(
        navController = navController,
        startDestination = startDestination
    ) {
        composable("splash") {
            SplashScreen(
                onNavigateToWelcome = {
                    navController.navigate("welcome") {
                        // Inclusive popping removes splash itself, so pressing Back on welcome
                        // cannot return to the splash screen.
                        popUpTo("splash") { inclusive = true }
                    }
                },
                onNavigateToDashboard = { role ->
                    navController.navigate(getDashboardRoute(role)) {
                        popUpTo("splash") { inclusive = true }
                    }
                }
            )
        }
        composable("welcome") {
            // The helper returns something callable with the back-stack entry, which is invoked at
            // once with it.
            WelcomeRoute(navController)(it)
        }
        composable("fluid_glass") {
            FluidGlassRoute(navController)(it)
        }
        composable("role_selection") {
            RoleSelectionRoute(navController)(it)
        }
        // The {role} segment is a path argument, so "signup/parent" matches this route and carries
        // "parent" in the entry's arguments.
        composable("signup/{role}") {
            SignupDestination(navController)(it)
        }
        composable("login") {
            LoginDestination(navController)(it)
        }
        composable("student_onboarding") {
            StudentOnboardingDestination(navController)(it)
        }
        composable("parent_onboarding") {
            ParentOnboardingDestination(navController)(it)
        }
        composable("student_dashboard") {
            navigationEntryContent(
                it,
                windowSizeClass = windowSizeClass,
                navController = navController
            )
        }
        composable("active_study") {
            val context = LocalContext.current
            // remember keeps one SettingsManager for this entry across recompositions instead of
            // building a new one each time.
            val settingsManager = remember { SettingsManager(context) }
            // This scope belongs to this destination's composition.
            val scope = rememberCoroutineScope()
            ActiveStudyScreen(
                onExitStudyMode = {
                    // Clear the study-mode flag in the background, then leave the screen
                    scope.launch(Dispatchers.IO) {
                        settingsManager.setStudyModeActive(false, 0L)
                    }
                    navController.popBackStack()
                }
            )
        }
        composable("student_app_selection") {
            // Unlike its neighbours, this destination receives only the entry and no
            // navController.
            RenleDorNavHostStudentAppSelection(it)
        }
        composable("parent_dashboard") {
            ParentDashboardRoute(
                windowSizeClass = windowSizeClass,
                navController = navController
            )(it)
        }
        composable("teacher_dashboard") {
            TeacherDashboardRoute(
                windowSizeClass = windowSizeClass,
                navController = navController
            )(it)
        }
        composable("admin_dashboard") {
            AdminDashboardRoute(navController)(it)
        }
        composable("paywall") {
            Paywall(
                onSubscribe = { },
                modifier = Modifier.fillMaxSize(),
            )
        }
        // The {filename} segment reaches the quiz helper through the entry passed to it.
        composable("quiz/{filename}") {
            QuizRoute(navController)(it)
        }
        composable("student_leaderboard") {
            LeaderboardRoute(navController)(it)
        }
        composable("lightning_battle") {
            LightningBattleRoute(navController)(it)
        }
        composable("parent_curfews") {
            CurfewScheduleRoute(navController)(it)
        }
        composable("parent_quick_pass") {
            QuickPassRoute(navController)(it)
        }
    }
}

internal fun getDashboardRoute(role: String): String {
    // Matching is case-insensitive: "parent" and "Parent" both reach the parent dashboard.
    // "paywall" (the splash's expired free trial) reaches the paywall; any other unrecognised role,
    // including an empty one, falls back to the student dashboard.
    return when (role.uppercase()) {
        "STUDENT" -> "student_dashboard"
        "PARENT" -> "parent_dashboard"
        "TEACHER" -> "teacher_dashboard"
        "ADMIN" -> "admin_dashboard"
        "PAYWALL" -> "paywall"
        else -> "student_dashboard"
    }
}
