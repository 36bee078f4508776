package com.renledor.parent.ui.onboarding

import android.content.Context

/**
 * Click action in ParentStep4Permissions.
 * Opens the draw over other apps settings page for this app.
 */
internal class ParentStep4OverlayAction(
    private val context: Context
) : Function0<Unit> {

    override fun invoke() {
        // The package URI opens this app's own overlay toggle rather than the list of all apps.
        val intent = android.content.Intent(
            android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            android.net.Uri.parse("package:${context.packageName}")
        )
        context.startActivity(intent)
    }
}
