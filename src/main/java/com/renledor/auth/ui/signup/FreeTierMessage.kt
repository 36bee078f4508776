/*
 * Shows a fixed notice about the free account tier and the upgrade option. Its colour is one of
 * two, chosen by isHighlighted.
 */
package com.renledor.auth.ui.signup

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class FreeTierMessage(private val isHighlighted: Boolean) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = "Your account is ready on the Free Tier. You can upgrade to Family Pro anytime for AI quiz generation and multi-child support.",
            color = if (isHighlighted) Color(0xFFE2E8F0) else Color(0xFF1E3A8A)
        )
    }
}
