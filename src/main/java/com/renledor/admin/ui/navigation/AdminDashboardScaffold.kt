/*
 * Shows the admin dashboard as a scaffold with a bottom tab bar and one content screen. Tapping a
 * tab plays a haptic tick and updates a local selected-tab state. That state picks which screen
 * fills the content area. Only the settings screen receives a caller callback.
 */
package com.renledor.admin.ui.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.renledor.admin.ui.home.AdminHomeScreen
import com.renledor.admin.ui.logs.SystemLogsScreen
import com.renledor.admin.ui.promos.PromoCodeManagerScreen
import com.renledor.admin.ui.settings.AdminSettingsScreen
import com.renledor.admin.ui.users.UserManagementScreen
import com.renledor.core.ui.components.FloatingGlassNavBar

@Composable
fun AdminDashboardScaffold(
    onSettingsAction: () -> Unit = {},
    onNavigate: () -> Unit = {}
) {
    // Starts on DASHBOARD and is held with remember, so the choice lasts across recompositions but
    // resets if the scaffold leaves the composition.
    var selectedTab by remember { mutableStateOf(AdminTab.DASHBOARD) }
    val hapticFeedback = LocalHapticFeedback.current

    // The content applies only the top inset from innerPadding, so screens can extend beneath the
    // floating bottom bar.
    Scaffold(
        bottomBar = {
            FloatingGlassNavBar {
                // An unspecified container colour and zero tonal elevation mean the bar draws no
                // solid fill or tonal tint of its own.
                NavigationBar(containerColor = Color.Unspecified, tonalElevation = 0.dp) {
                    // Builds one item per AdminTab constant in declaration order; a new constant
                    // also needs its own branch in the when below to show a screen.
                    AdminTab.values().forEach { tab ->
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
            // Only the selected tab's screen is composed, so switching tabs drops the previous
            // screen's remembered state.
            when (selectedTab) {
                AdminTab.DASHBOARD -> AdminHomeScreen()
                AdminTab.USERS -> UserManagementScreen()
                AdminTab.PROMOS -> PromoCodeManagerScreen()
                AdminTab.LOGS -> SystemLogsScreen()
                // onSettingsAction goes to this screen alone.
                AdminTab.SETTINGS -> AdminSettingsScreen(onSettingsAction)
            }
        }
    }
}
