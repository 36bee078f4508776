package com.renledor.restriction.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renledor.restriction.service.FocusForegroundService

/**
 * BootReceiver automatically restarts FocusForegroundService when the device 
 * is turned on or when the app is updated, ensuring continuous protection.
 */
class BootReceiver : BroadcastReceiver() {

    /**
     * Handles boot, direct-boot, own-package replacement and the quick-boot action; every other
     * action is ignored.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_LOCKED_BOOT_COMPLETED,
            Intent.ACTION_MY_PACKAGE_REPLACED,
            "android.intent.action.QUICKBOOT_POWERON" -> {
                val serviceIntent = Intent(context, FocusForegroundService::class.java)
                // Because this runs from the background, the service must call startForeground
                // soon after starting or the system stops it.
                context.startForegroundService(serviceIntent)
            }
        }
    }
}
