/*
 * Renders the bold invite or promo code heading in titleLarge. MaterialTheme.typography is read at
 * composition, so its size follows the enclosing theme.
 */
package com.renledor.student.ui.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object InviteCodeLabelLambda {
    val content: @Composable () -> Unit = @Composable {
        Text(
            text = "Enter Invite / Promo Code",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge)
    }
}
