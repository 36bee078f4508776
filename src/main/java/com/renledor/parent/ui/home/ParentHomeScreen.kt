/*
 * Assembles the parent dashboard from ParentHomeViewModel's flows, collecting the UI state,
 * pending quick-pass requests and the master blocking switch as Compose state. The selected tab is
 * an index into linkedChildren, and the child at that index drives chart loading, the top-bar menu
 * and the custom reward dialog. The remembered tab and dialog flags are created here and passed as
 * state holders to ParentHomeScreenBody, so this function and the body read and write the same
 * values. ViewModel messages surface as snackbars and are then cleared through clearMessages.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The parent's dashboard tab: the linked children as tabs, the selected child's live view and
 * controls, or the link flow while no child is linked. A child's app rules and reports open
 * through the two navigation callbacks; onLogout locks the dashboard behind the PIN again.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ParentHomeScreen(
    windowSizeClass: WindowSizeClass? = null,
    onNavigateToChildManagement: (String) -> Unit = {},
    onNavigateToReports: (String) -> Unit = {},
    onLogout: () -> Unit = {},
    viewModel: ParentHomeViewModel = hiltViewModel()
) {
    // These stay as State objects rather than delegated values, because the holders themselves are
    // passed to ParentHomeScreenBody.
    val uiState = viewModel.state.collectAsState()
    val quickPassState = viewModel.pendingQuickPassRequests.collectAsState()
    val blockingEnabledState = viewModel.masterBlockingEnabled.collectAsState()
    val haptic = LocalHapticFeedback.current
    val snackbarHostState = remember { SnackbarHostState() }

    // This is an index into linkedChildren, not a child id, and 0 picks the first child.
    val selectedTabState = remember { mutableStateOf(0) }
    val selectedChildState = remember { mutableStateOf(false) }
    val showEmergencyState = remember { mutableStateOf(false) }
    val unlinkDialogState = remember { mutableStateOf(false) }
    val editChildState = remember { mutableStateOf(false) }
    val rewardDialogState = remember { mutableStateOf(false) }
    val rewardTitle = remember { mutableStateOf("") }
    val rewardCost = remember { mutableStateOf("") }
    val menuOpen = remember { mutableStateOf(false) }

    val children = uiState.value.linkedChildren
    // getOrNull turns an out-of-range index into null. For example, index 2 after the list shrinks
    // to two children hides the menu and the reward dialog instead of throwing.
    val selectedChild = children.getOrNull(selectedTabState.value)
    // The chart and the live quiz view follow the selected child.
    LaunchedEffect(selectedChild?.id) {
        // The effect is keyed on the id, so it reruns only when a different child is selected, not
        // on every state emission. With no child selected, nothing loads.
        selectedChild?.let { viewModel.loadChartDataForChild(it.id) }
    }
    LaunchedEffect(viewModel) {
        ObserveUiErrors(viewModel, snackbarHostState)
    }
    // Only the Expanded width class gets 900. Every other class, and a null windowSizeClass, gets
    // 600.
    val maxContentWidth = if (windowSizeClass?.widthSizeClass == WindowWidthSizeClass.Expanded) 900f else 600f

    Scaffold(
        containerColor = Color.Transparent,
        snackbarHost = { ParentHomeSnackbarHost(snackbarHostState) },
        topBar = {
            TopAppBar(
                title = { Text("Parent Dashboard") },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
                actions = {
                    if (selectedChild != null) {
                        // The overflow menu exists only while a child is selected. Each item
                        // closes the menu before acting.
                        Box {
                            IconButton(onClick = { menuOpen.value = true }) {
                                Icon(Icons.Filled.MoreVert, contentDescription = "More options")
                            }
                            DropdownMenu(expanded = menuOpen.value, onDismissRequest = { menuOpen.value = false }) {
                                DropdownMenuItem(
                                    text = ComposableSingletonsParentHomeScreenKt.`lambda#10`,
                                    onClick = { menuOpen.value = false; rewardDialogState.value = true }
                                )
                                // This awards a fixed 10 credits, and awardBonusCredits is given
                                // no child id here.
                                DropdownMenuItem(
                                    text = { Text("Award +10 Bonus Credits") },
                                    onClick = { menuOpen.value = false; viewModel.awardBonusCredits(10) }
                                )
                                DropdownMenuItem(
                                    text = { Text("Edit Child") },
                                    onClick = { menuOpen.value = false; editChildState.value = true }
                                )
                                DropdownMenuItem(
                                    text = ComposableSingletonsParentHomeScreenKt.`lambda#6`,
                                    onClick = { menuOpen.value = false; unlinkDialogState.value = true }
                                )
                            }
                        }
                    }
                    IconButton(onClick = onLogout, content = ComposableSingletonsParentHomeScreenKt.`lambda#1`)
                }
            )
        }
    ) { paddingValues ->
        ParentHomeScreenBody(
            paddingValues,
            children,
            maxContentWidth,
            viewModel,
            haptic,
            onLogout,
            uiState,
            selectedTabState,
            quickPassState,
            { onNavigateToChildManagement(it.id) },
            selectedChildState,
            showEmergencyState,
            { onNavigateToReports(it.id) },
            unlinkDialogState,
            blockingEnabledState,
            editChildState
        )
    }

    // Snackbar-style messages from the ViewModel (link, unlink, reward and pass results).
    val message = uiState.value.linkSuccessMessage ?: uiState.value.error
    // A success message wins over an error when both are set. showSnackbar suspends until the
    // snackbar is gone, and only then does clearMessages reset the state. Because the effect is
    // keyed on the text, a later message, even one identical to the last, starts a new run once
    // the value has been reset to null.
    LaunchedEffect(message) {
        if (message != null) {
            snackbarHostState.showSnackbar(message)
            viewModel.clearMessages()
        }
    }

    // Add Custom Reward: a reward the selected child can redeem with Focus Credits.
    if (rewardDialogState.value && selectedChild != null) {
        // The cost text goes through toIntOrNull, so "50" sends 50, while a blank or non-numeric
        // entry such as "5x" sends 0. The title and cost fields are reset after confirming but
        // left as typed when the dialog is dismissed.
        AlertDialog(
            onDismissRequest = { rewardDialogState.value = false },
            title = ComposableSingletonsParentHomeScreenKt.`lambda#10`,
            text = { RewardFieldsContent(children, selectedTabState, rewardTitle, rewardCost) },
            confirmButton = {
                Button(
                    onClick = {
                        viewModel.addReward(selectedChild.id, rewardTitle.value, rewardCost.value.toIntOrNull() ?: 0)
                        rewardDialogState.value = false
                        rewardTitle.value = ""
                        rewardCost.value = ""
                    },
                    content = ComposableSingletonsParentHomeScreenKt.`lambda#8`
                )
            },
            dismissButton = {
                TextButton(onClick = { rewardDialogState.value = false }, content = ComposableSingletonsParentHomeScreenKt.`lambda#9`)
            }
        )
    }
}
