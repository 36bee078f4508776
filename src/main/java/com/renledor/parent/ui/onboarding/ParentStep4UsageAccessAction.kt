package com.renledor.parent.ui.onboarding

import android.content.Context

/**
 * Click action in ParentStep4Permissions.
 * Opens the system usage access settings page.
 */
internal class ParentStep4UsageAccessAction(
    private val context: Context
) : Function0<Unit> {

    override fun invoke() {
        val intent = android.content.Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS)
        // No FLAG_ACTIVITY_NEW_TASK is set, so context must be an Activity.
        context.startActivity(intent)
    }
}
