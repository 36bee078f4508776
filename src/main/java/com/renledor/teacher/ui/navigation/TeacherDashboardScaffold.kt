/*
 * Hosts the teacher's six tabs. One remembered selectedTab drives both the highlighted
 * NavigationBarItem and the screen that the when block composes. Tapping an item plays a haptic
 * tick and replaces selectedTab. ClassManagementScreen's View button and the settings screen's
 * back button both route by setting selectedTab to HOME, and sign-out is forwarded unchanged to
 * onExitToLauncher. Only the selected tab's screen is in composition, so state a screen holds with
 * remember is dropped when the teacher switches away.
 */
package com.renledor.teacher.ui.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Assignment
import androidx.compose.material.icons.outlined.Analytics
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.material.icons.outlined.Groups
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.components.FloatingGlassNavBar
import com.renledor.teacher.ui.analytics.TeacherAnalyticsScreen
import com.renledor.teacher.ui.assignments.TeacherAssignmentsScreen
import com.renledor.teacher.ui.classes.ClassManagementScreen
import com.renledor.teacher.ui.content.ContentUploadScreen
import com.renledor.teacher.ui.home.TeacherHomeScreen
import com.renledor.teacher.ui.settings.TeacherSettingsScreen

/**
 * The teacher dashboard's tabs, in bottom-bar order.
 */
enum class TeacherTab(val label: String, val icon: ImageVector) {
    /**
     * The bar iterates values(), so declaration order is the left-to-right order on screen; label
     * also serves as the icon's content description.
     */
    HOME("Home", Icons.Outlined.Home),
    CLASSES("Classes", Icons.Outlined.Groups),
    ASSIGNMENTS("Assignments", Icons.AutoMirrored.Outlined.Assignment),
    ANALYTICS("Analytics", Icons.Outlined.Analytics),
    CONTENT("Content", Icons.Outlined.CloudUpload),
    SETTINGS("Settings", Icons.Outlined.Settings)
}

/**
 * The teacher dashboard: one screen per TeacherTab over a floating bottom bar. onExitToLauncher
 * runs after sign-out. Teachers have no paid feature of their own, so onNavigateToUpgrade is
 * not offered by any tab yet.
 */
@Composable
fun TeacherDashboardScaffold(
    windowSizeClass: WindowSizeClass? = null,
    onExitToLauncher: () -> Unit = {},
    onNavigateToUpgrade: () -> Unit = {}
) {
    // Plain remember, so the selection returns to HOME whenever the activity is recreated or this
    // scaffold re-enters composition.
    var selectedTab by remember { mutableStateOf(TeacherTab.HOME) }
    val hapticFeedback = LocalHapticFeedback.current

    Scaffold(
        bottomBar = {
            FloatingGlassNavBar {
                // The unspecified container color and zero tonal elevation keep NavigationBar from
                // painting its own fill over FloatingGlassNavBar's surface.
                NavigationBar(containerColor = Color.Unspecified, tonalElevation = 0.dp) {
                    // One item per enum constant; a new TeacherTab shows up here automatically but
                    // also needs its own branch in the when below.
                    TeacherTab.values().forEach { tab ->
                        NavigationBarItem(
                            selected = selectedTab == tab,
                            onClick = {
                                hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                selectedTab = tab
                            },
                            icon = { Icon(tab.icon, contentDescription = tab.label) },
                            label = {
                                Text(
                                    tab.label,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.labelSmall
                                )
                            },
                            alwaysShowLabel = true
                        )
                    }
                }
            }
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding())
        ) {
            // Only the selected tab is composed; switching tabs disposes the previous screen's
            // composition, though hiltViewModel instances are scoped to the owner, not to this
            // branch.
            when (selectedTab) {
                // windowSizeClass may be null and is passed only to the home screen.
                TeacherTab.HOME -> TeacherHomeScreen(windowSizeClass = windowSizeClass)
                // Viewing a student only switches to HOME; which student was chosen is not carried
                // along.
                TeacherTab.CLASSES -> ClassManagementScreen(onViewStudent = { selectedTab = TeacherTab.HOME })
                TeacherTab.ASSIGNMENTS -> TeacherAssignmentsScreen()
                TeacherTab.ANALYTICS -> TeacherAnalyticsScreen()
                TeacherTab.CONTENT -> ContentUploadScreen()
                // No tab history is kept, so back from settings always lands on HOME rather than
                // the previously selected tab.
                TeacherTab.SETTINGS -> TeacherSettingsScreen(
                    onBack = { selectedTab = TeacherTab.HOME },
                    onSignOut = onExitToLauncher
                )
            }
        }
    }
}
