/*
 * Opens the system screen that asks the user to activate this app's device admin receiver, after
 * setting a bypass end time one minute ahead.
 */
package com.renledor.student.ui.settings

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.renledor.restriction.service.FocusForegroundService

internal class DeviceAdminAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        FocusForegroundService.setSetupBypassEndTime(System.currentTimeMillis() + 60_000L)
        val intent: Intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
        // The receiver is named by a fixed class string in this app's package, so renaming that
        // class without updating the string breaks activation.
        val component: ComponentName = ComponentName(
            context.packageName,
            "com.renledor.restriction.receiver.FocusDeviceAdminReceiver"
        )
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, component)
        intent.putExtra(
            DevicePolicyManager.EXTRA_ADD_EXPLANATION,
            "This permission prevents the app from being uninstalled by the student."
        )
        context.startActivity(intent)
    }
}
