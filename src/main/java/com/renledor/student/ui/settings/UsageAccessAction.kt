/*
 * Opens the system usage-access settings list, not a per-app page, after setting a bypass end time
 * one minute ahead through FocusForegroundService. A failed launch throws.
 */
package com.renledor.student.ui.settings

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.renledor.restriction.service.FocusForegroundService

internal class UsageAccessAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        FocusForegroundService.setSetupBypassEndTime(System.currentTimeMillis() + 60_000L)
        val intent: Intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        context.startActivity(intent)
    }
}
