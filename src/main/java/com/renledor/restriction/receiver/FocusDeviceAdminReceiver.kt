/*
 * Shows a toast when this app's device administrator is enabled or disabled, and reports both a
 * disable request and a completed disable through the injected TamperAlertManager.
 */
package com.renledor.restriction.receiver

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.renledor.restriction.manager.TamperAlertManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FocusDeviceAdminReceiver : Hilt_FocusDeviceAdminReceiver() {

    @Inject
    lateinit var tamperAlertManager: TamperAlertManager

    override fun onEnabled(context: Context, intent: Intent) {
        super.onEnabled(context, intent)
        Toast.makeText(context, "RenleDor Device Administrator Enabled", Toast.LENGTH_SHORT).show()
    }

    /**
     * The system shows the returned text to the user before they confirm. The alert is sent at
     * request time, so it goes out even if the user then cancels.
     */
    override fun onDisableRequested(context: Context, intent: Intent): CharSequence {
        tamperAlertManager.sendTamperAlert("Student is attempting to disable Device Administrator!")
        return "Warning: Disabling Device Administrator will alert your parents and remove tamper protection."
    }

    override fun onDisabled(context: Context, intent: Intent) {
        super.onDisabled(context, intent)
        Toast.makeText(context, "RenleDor Device Administrator Disabled", Toast.LENGTH_SHORT).show()
        tamperAlertManager.sendTamperAlert("Device Administrator was DISABLED!")
    }
}
