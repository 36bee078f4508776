/*
 * Click handler that opens a three-minute bypass window, then launches the screen for allowing
 * this app to draw over other apps.
 */
package com.renledor.student.ui.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.renledor.restriction.service.FocusForegroundService

class Step5OverlayClick(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // 3 × 60 × 1000 = 180,000 ms from now, set before leaving for the settings screen.
        FocusForegroundService.setSetupBypassEndTime(System.currentTimeMillis() + (3 * 60 * 1000L))
        context.startActivity(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
                // Targets this app's own package, so the screen opens on its entry.
                data = Uri.parse("package:${context.packageName}")
            }
        )
    }
}
