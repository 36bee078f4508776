/*
 * Returns a composable label lambda reading "Password", lighter grey when showError is true and
 * darker otherwise.
 */
package com.renledor.auth.ui.login

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun PasswordLabel(showError: Boolean) = @Composable {
    Text(text = "Password", color = if (showError) Color(0xFF94A3B8) else Color(0xFF475569))
}
