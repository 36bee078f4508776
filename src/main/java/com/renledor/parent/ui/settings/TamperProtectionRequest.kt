/*
 * Opens the system prompt that asks the user to activate the app's device admin receiver, with an
 * explanation shown on that prompt.
 */
package com.renledor.parent.ui.settings

import android.app.admin.DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN
import android.content.ComponentName
import android.content.Context
import android.content.Intent

class TamperProtectionRequest(private val context: Context) : Function0<Unit> {
    public override fun invoke() {
            // The receiver is named by a class-name string, so renaming that class requires
            // updating this string.
            val adminComponent = ComponentName(context, "com.renledor.restriction.receiver.FocusDeviceAdminReceiver")
            val intent = Intent(ACTION_ADD_DEVICE_ADMIN).apply {
                putExtra("android.app.extra.DEVICE_ADMIN", adminComponent)
                putExtra("android.app.extra.ADD_EXPLANATION", "Enable Tamper Protection to prevent the app from being uninstalled.")
            }
            context.startActivity(intent)
        }
}
