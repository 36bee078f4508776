/*
 * Asks the system to exempt this app from battery optimization, after setting a bypass end time
 * one minute ahead. If that direct request cannot start, it opens the general battery-optimization
 * list instead.
 */
package com.renledor.student.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.renledor.restriction.service.FocusForegroundService

internal class BatteryOptimizationAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        FocusForegroundService.setSetupBypassEndTime(System.currentTimeMillis() + 60_000L)
        val intent: Intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
            data = Uri.parse("package:" + context.packageName)
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // Only the first launch is guarded, so an exception from this fallback start reaches
            // the caller.
            val fallback: Intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
            context.startActivity(fallback)
        }
    }
}
