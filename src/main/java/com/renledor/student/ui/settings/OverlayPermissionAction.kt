/*
 * Opens the system screen for the draw-over-other-apps permission, scoped to this app by a
 * package: URI, after setting a bypass end time one minute ahead. A failed launch throws to the
 * caller.
 */
package com.renledor.student.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.renledor.restriction.service.FocusForegroundService

/* PERMISSIONS */
internal class OverlayPermissionAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        FocusForegroundService.setSetupBypassEndTime(System.currentTimeMillis() + 60_000L)
        val intent: Intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).apply {
            data = Uri.parse("package:" + context.packageName)
        }
        context.startActivity(intent)
    }
}
