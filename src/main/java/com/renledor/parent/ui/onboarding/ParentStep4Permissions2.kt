/*
 * Builds, outside composition, a composable lambda drawing one button whose click clears
 * permissionState and then opens the system accessibility settings.
 */
package com.renledor.parent.ui.onboarding

import android.content.Context
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

fun ParentStep4Permissions2(
    appContext: Context,
    permissionState: MutableState<Boolean>,
): @Composable () -> Unit = {
    Button(
        onClick = ParentStep4PermissionsSettingsHandler(
            appContext = appContext,
            permissionState = permissionState,
        ),
    ) {
        openAccessibilityButtonLabel()
    }
}
