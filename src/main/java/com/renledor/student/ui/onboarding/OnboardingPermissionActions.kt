package com.renledor.student.ui.onboarding

import android.content.Context
import android.content.Intent
import com.renledor.restriction.permissions.AutoStartPermissionManager
import com.renledor.student.util.ManufacturerSettingsUtil

// The permission cards of the last onboarding step.

internal fun openUsageAccessSettings(context: Context) = Step5UsageAccessClick(context)()

internal fun openOverlaySettings(context: Context) = Step5OverlayClick(context)()

internal fun openBatterySettings(context: Context) = Step5BatteryClick(context)()

/**
 * Opens where background pop-ups are allowed: MIUI's permission editor for this app, else the
 * app's own settings page.
 */
internal fun openBackgroundPopupSettings(context: Context) {
    if (ManufacturerSettingsUtil.isMiui()) {
        try {
            context.startActivity(
                Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                    setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                    putExtra("extra_pkgname", context.packageName)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
            return
        } catch (e: Exception) {
            // Not every MIUI build has the editor; fall through to the generic page.
        }
    }
    AutoStartPermissionManager.openAutoStartSettings(context)
}
