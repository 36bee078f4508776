/*
 * Composable lock screen for a restricted app that offers three ways forward: unlock with credits,
 * earn more credits, or request a timed quick pass through a dialog. From the credit counts and
 * rate it works out whether the user can afford an unlock and how many minutes that buys, then
 * hands these to a helper-built content lambda. A few remembered states are shared between that
 * content and the dialog pieces, so any of them can read or change the quick pass duration, reason
 * and dialog visibility.
 */
package com.renledor.restriction.ui

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.util.rememberHapticEngine

@Composable
fun RestrictedAppEarnScreen(
    appName: String,
    packageName: String = "",
    creditsAvailable: Int,
    creditsRequired: Int,
    conversionRate: Int,
    isDailyLimitExceeded: Boolean,
    dailyLimitMinutes: Int,
    quickPassStatus: String? = null,
    onRequestQuickPass: (duration: Int, reason: String) -> Unit = { _, _ -> },
    onCancelQuickPass: () -> Unit = {},
    onUnlockWithCredits: () -> Unit,
    onEarnCredits: () -> Unit,
    onCancel: () -> Unit
) {
    val context = LocalContext.current
    // One haptic engine is remembered and shared by the entrance effect, the main content and the
    // quick pass dialog pieces.
    val hapticEngine = rememberHapticEngine()
    
    // Filter out invalid rate (safety)
    val safeRate = if (conversionRate <= 1) 1.5 else conversionRate.toDouble()
    // Affordability gates the result: with 20 available, 10 required and a rate of 1, safeRate
    // becomes 1.5 and this gives 30 minutes; with 5 and 5 at a rate of 2 it gives 10, raised to
    // the floor of 15; below the requirement it is always 0.
    val maxUnlockMinutes = if (creditsAvailable >= creditsRequired) {
        (creditsAvailable * safeRate).toInt().coerceAtLeast(15)
    } else 0

    // Quick Pass dialog state
    val showQuickPassDialogState = remember { mutableStateOf(false) }
    // The delegate is for local reads and writes, while the state object itself goes to children
    // so they can close the dialog.
    var showQuickPassDialog by showQuickPassDialogState
    // Duration starts at 15 and is shared by the dialog's selector and its confirm button, so the
    // confirmed value is whatever the selector last set.
    val selectedDuration = remember { mutableStateOf(15) }
    val requestReason = remember { mutableStateOf("") }

    // App icon
    val appIcon: androidx.compose.ui.graphics.ImageBitmap? = remember(packageName) {
        // The icon is resolved once per packageName. An empty name or any exception, such as
        // getApplicationIcon failing for a package that is not installed, yields null, so the
        // content must cope with no icon.
        try {
            if (packageName.isNotEmpty()) {
                context.packageManager.getApplicationIcon(packageName)
                    .toBitmap(160, 160, Bitmap.Config.ARGB_8888)
                    .asImageBitmap()
            } else null
        } catch (e: Exception) { null }
    }

    // Animations
    val infiniteTransition = rememberInfiniteTransition("pulse")
    // The scale runs from 1.0 to 1.06 over 1400 ms and back, a 2800 ms cycle. The State object is
    // passed on rather than its value, so reads happen where the scale is drawn.
    val pulseScale = infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.06f,
        animationSpec = infiniteRepeatable(
            animation = tween(1400),
            repeatMode = RepeatMode.Reverse
        ),
        label = "iconPulse"
    )

    // Entrance animation
    var visible by remember { mutableStateOf(false) }
    // Keyed on Unit, this runs once when the screen enters composition. Setting visible to true
    // after the first frame is what lets AnimatedVisibility play its enter transition, and the
    // haptic fires with it.
    LaunchedEffect(Unit) {
        visible = true
        hapticEngine.performLockUnlock()
    }

    // Premium palette
    val accent = if (isDailyLimitExceeded) Color(0xFFEF4444) else Color(0xFF00E5FF)
    val gold = Color(0xFFF59E0B)
    val emerald = Color(0xFF10B981)

    PremiumBackground {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 28.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ──────────── Main Content ────────────
            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(tween(450)) + slideInVertically(tween(450)) { it / 2 },
            ) {
                // The helper returns a composable lambda that is invoked with the
                // AnimatedVisibility scope. canAfford uses the same test as maxUnlockMinutes, so
                // whenever it is false the minutes are 0.
                RestrictedAppEarnScreenLambda412(
                    primaryAccent = accent,
                    isDailyLimitExceeded = isDailyLimitExceeded,
                    appName = appName,
                    dailyLimitMinutes = dailyLimitMinutes,
                    quickPassStatus = quickPassStatus,
                    primaryGold = gold,
                    canAfford = creditsAvailable >= creditsRequired,
                    primaryEmerald = emerald,
                    pulseScale = pulseScale,
                    appIcon = appIcon,
                    onCancelQuickPass = onCancelQuickPass,
                    selectedDuration = selectedDuration,
                    creditsRequired = creditsRequired,
                    creditsAvailable = creditsAvailable,
                    maxUnlockMinutes = maxUnlockMinutes,
                    hapticEngine = hapticEngine,
                    onUnlockWithCredits = onUnlockWithCredits,
                    onEarnCredits = onEarnCredits,
                    showQuickPassDialog = showQuickPassDialogState,
                    onCancel = onCancel
                )(this)
            }

            // ──────────── Quick Pass Dialog ────────────
            if (showQuickPassDialog) {
                // The dialog is composed only while the flag is true. Dismissing it from outside
                // clears the flag here, and the confirm and cancel buttons get the same state so
                // either can clear it too.
                AlertDialog(
                    onDismissRequest = { showQuickPassDialog = false },
                    containerColor = Color(0xFF0F172A),
                    shape = RoundedCornerShape(24.dp),
                    title = { QuickPassTitle(appName = appName)() },
                    text = {
                        QuickPassText(
                            selectedDuration = selectedDuration,
                            hapticEngine = hapticEngine,
                            requestReason = requestReason
                        )()
                    },
                    confirmButton = {
                        QuickPassButtonContent(
                            hapticEngine = hapticEngine,
                            onRequestQuickPass = onRequestQuickPass,
                            showQuickPassDialog = showQuickPassDialogState,
                            selectedDuration = selectedDuration,
                            requestReason = requestReason
                        )()
                    },
                    dismissButton = {
                        DialogCancelButton(
                            showQuickPassDialog = showQuickPassDialogState
                        )()
                    }
                )
            }
        }
    }
}
