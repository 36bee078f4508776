/*
 * Handles the settings-edit entry by giving a haptic tick and then showing a long toast that says
 * editing isn't available yet. It changes no state.
 */
package com.renledor.parent.ui.home

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class EditSettingsAction(
    private val haptic: HapticFeedback,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        Toast.makeText(context, "Editing settings coming soon. You can set these during initial Onboarding.", Toast.LENGTH_LONG).show()
    }
}
