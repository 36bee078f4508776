package com.renledor.restriction.permissions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Generic way into the autostart / background permission of this app, for makers without a known
 * vendor screen or when every vendor screen fails to open.
 */
object AutoStartPermissionManager {

    /**
     * Opens this app's system details page, where the maker's background and autostart switches
     * live; falls back to the main settings screen if that page can't be opened.
     */
    fun openAutoStartSettings(context: Context) {
        try {
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:${context.packageName}")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        } catch (e: Exception) {
            context.startActivity(Intent(Settings.ACTION_SETTINGS).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
        }
    }
}
