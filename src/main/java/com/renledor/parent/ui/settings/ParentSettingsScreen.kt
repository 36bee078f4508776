@file:JvmName("ParentSettingsScreenRoot")

package com.renledor.parent.ui.settings

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.settings.ui.SettingsViewModel

/**
 * Settings tab of the parent dashboard. The callbacks are the dashboard's: back to the dashboard
 * tab, leaving the dashboard (after sign-out or account deletion), a child's blocked apps, the
 * curfew and quick-pass screens, the upgrade screen, re-locking behind the PIN screen, and
 * dropping the PIN session.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ParentSettingsScreen(
    onBack: () -> Unit,
    onExitToLauncher: () -> Unit,
    onManageApps: (String) -> Unit,
    onOpenCurfews: () -> Unit,
    onOpenQuickPass: () -> Unit,
    onUpgrade: () -> Unit,
    onLockDashboard: () -> Unit,
    onSignedOut: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    val uiState = remember { mutableStateOf(SettingsUiState()) }
    val dialogState = remember { mutableStateOf(false) }

    Scaffold(
        containerColor = Color.Transparent,
        topBar = {
            TopAppBar(
                title = ParentSettingsScreenKt.parentSettingsTitle,
                navigationIcon = { IconButton(onClick = onBack, content = ParentSettingsScreenKt.backIcon) },
                actions = {
                    IconButton(onClick = onOpenQuickPass) {
                        Icon(Icons.Outlined.Notifications, contentDescription = "Quick Pass Requests")
                    }
                    IconButton(onClick = onLockDashboard) {
                        Icon(Icons.Outlined.Lock, contentDescription = "Lock Dashboard")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
        },
        // The content's slots are filled by position: onSetup opens the upgrade screen, onFeedback
        // a child's blocked apps, onSupport the curfews, and onSignOut leaves the dashboard.
        content = { ParentSettingsScreen10(
            scrollState,
            viewModel,
            uiState,
            onBack,
            onUpgrade,
            context,
            onManageApps,
            onOpenCurfews,
            ParentSettingsScreen10_1_1_5_1_1(context),
            ParentSettingsScreen10_1_1_5_1_2(context),
            dialogState,
            { onSignedOut(); onExitToLauncher() }
        )(it) }
    )
}
