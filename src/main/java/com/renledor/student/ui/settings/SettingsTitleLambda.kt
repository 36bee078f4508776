/*
 * Provides the plain "Student Settings" title text as a no-argument composable slot.
 */
package com.renledor.student.ui.settings

import androidx.compose.runtime.Composable

internal object SettingsTitleLambda {
    val content: @Composable () -> Unit = @Composable {
        androidx.compose.material3.Text(text = "Student Settings")
    }
}
