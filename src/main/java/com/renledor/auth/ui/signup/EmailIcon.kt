/*
 * Draws the filled Material email icon at 20dp with an accessibility description. The tint keeps
 * the hue of iconColor but sets its alpha to 0.8, so a colour at alpha 0.5 also ends up at 0.8.
 */
package com.renledor.auth.ui.signup

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class EmailIcon(private val iconColor: Color) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Icon(
        Icons.Filled.Email,
        contentDescription = "Email",
        modifier = Modifier.size(20.dp),
        tint = iconColor.copy(alpha = 0.8f)
    )
}
