package com.renledor.parent.ui.onboarding

import android.content.Context
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Button shown in ParentStep4Permissions that hides the dialog and opens
 * this app's details page in the system settings.
 */
internal class ParentStep4ButtonContent(
    private val context: Context,
    private val showRestrictedDialog: MutableState<Boolean>
) {

    /**
     * The dialog is hidden before the settings page opens, so it is already closed when the user
     * comes back to the app.
     */
    @Composable
    operator fun invoke() {
        Button(
            onClick = {
                showRestrictedDialog.value = false
                val intent = android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The "package:<name>" data URI points the details page at this app.
                    data = android.net.Uri.fromParts("package", context.packageName, null)
                }
                context.startActivity(intent)
            },
            content = openAppInfoLabel
        )
    }
}
