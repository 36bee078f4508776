/*
 * Click handler for the auto-start permission: it marks the step as not granted, then asks
 * AutoStartPermissionManager to open the matching settings.
 */
package com.renledor.student.ui.onboarding

import android.content.Context
import androidx.compose.runtime.MutableState
import com.renledor.restriction.permissions.AutoStartPermissionManager

class Step5AutoStartClick(
    private val context: Context,
    private val grantedState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // Reset first, so the step reads as not granted while the user is away in the system
        // settings.
        grantedState.value = false
        AutoStartPermissionManager.openAutoStartSettings(context)
    }
}
