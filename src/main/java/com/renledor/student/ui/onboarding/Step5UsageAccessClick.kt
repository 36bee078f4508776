/*
 * Click handler that opens a three-minute bypass window, then launches the usage-access settings
 * screen.
 */
package com.renledor.student.ui.onboarding

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.renledor.restriction.service.FocusForegroundService

class Step5UsageAccessClick(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        FocusForegroundService.setSetupBypassEndTime(System.currentTimeMillis() + (3 * 60 * 1000L))
        // Unlike the overlay and battery intents, no package URI is attached here.
        context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
    }
}
