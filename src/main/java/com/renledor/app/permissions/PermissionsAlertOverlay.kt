/*
 * Reads the permission state and the student flag from PermissionsAlertViewModel and draws a
 * full-screen scrim only for students who lack a grant. A lifecycle observer refreshes the grants
 * on resume, which covers coming back from the settings pages the buttons open. A LaunchedEffect
 * marks setup as done when a student holds both grants. Non-students and students with both grants
 * get an empty composable.
 */
package com.renledor.app.permissions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Drawn over the nav host: while a student lacks usage access or the overlay permission, covers the
 * screen with a card that opens the matching system settings page. The grants are read again on
 * every resume, so the card leaves once both are given; then the initial setup is marked done.
 */
@Composable
fun PermissionsAlertOverlay(viewModel: PermissionsAlertViewModel = hiltViewModel()) {
    val permissionState by viewModel.permissionState.collectAsState()
    val isStudent by viewModel.isStudent.collectAsState()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // The effect is keyed on the owner, so a new owner gets a new observer; onDispose removes it
    // so it does not outlive this composable.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) viewModel.refreshPermissions()
        }
        // When the lifecycle is already resumed, adding the observer delivers the events up to
        // ON_RESUME at once, so the grants are read on first display as well.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    val missing = !permissionState.hasUsageStats || !permissionState.hasOverlay
    // Keyed on both values, the effect runs again whenever either changes, so markSetupCompleted
    // runs each time a student reaches the state with both grants held.
    LaunchedEffect(isStudent, missing) {
        if (isStudent && !missing) viewModel.markSetupCompleted()
    }
    // This early return comes after the effects, so they stay in place even when nothing is drawn.
    if (!isStudent || !missing) return

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.7f)),
        contentAlignment = Alignment.Center
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            shape = RoundedCornerShape(24.dp),
            color = Color(0xFF0F172A)
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Permissions",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                if (!permissionState.hasUsageStats) {
                    // Each button appears only while its own grant is missing, so after one grant
                    // is given the card shows just the other button.
                    Button(
                        onClick = {
                            context.startActivity(
                                Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("Enable Usage Access")
                    }
                }
                if (!permissionState.hasOverlay) {
                    Button(
                        onClick = {
                            context.startActivity(
                                Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:${context.packageName}")
                                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text("Enable Overlay")
                    }
                }
            }
        }
    }
}
