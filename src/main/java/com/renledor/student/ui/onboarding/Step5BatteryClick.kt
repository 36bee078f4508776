/*
 * Click handler that opens a bypass window on FocusForegroundService and then starts the system
 * request to ignore battery optimizations for this app.
 */
package com.renledor.student.ui.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.renledor.restriction.service.FocusForegroundService

class Step5BatteryClick(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // The window ends 3 × 60 × 1000 = 180,000 ms after now. It is set before the activity
        // starts.
        FocusForegroundService.setSetupBypassEndTime(System.currentTimeMillis() + (3 * 60 * 1000L))
        context.startActivity(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                // The package: URI names this app as the target of the request.
                data = Uri.parse("package:${context.packageName}")
            }
        )
    }
}
