/*
 * Draws the fixed label "Email Address" in one of two colours, chosen by isActive.
 */
package com.renledor.auth.ui.signup

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class EmailLabel(private val isActive: Boolean) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Text(
        "Email Address",
        color = if (isActive) Color(0xFF94A3B8) else Color(0xFF475569)
    )
}
