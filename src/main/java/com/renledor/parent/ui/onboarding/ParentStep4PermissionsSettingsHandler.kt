/*
 * Builds a click callback that first marks permissionState false, then starts the system
 * accessibility settings screen from the given context.
 */
package com.renledor.parent.ui.onboarding

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.MutableState

fun ParentStep4PermissionsSettingsHandler(
    appContext: Context,
    permissionState: MutableState<Boolean>,
): () -> Unit = {
    permissionState.value = false
    val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
    appContext.startActivity(intent)
}
