/*
 * Returns a composable lambda for the text field's label slot; its grey shade follows showError.
 */
package com.renledor.auth.ui.login

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun EmailLabel(showError: Boolean) = @Composable {
    Text(text = "Email Address", color = if (showError) Color(0xFF94A3B8) else Color(0xFF475569))
}
