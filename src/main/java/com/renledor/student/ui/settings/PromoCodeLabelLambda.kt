/*
 * Supplies the plain "Promo Code" text as a no-argument composable slot.
 */
package com.renledor.student.ui.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object PromoCodeLabelLambda {
    val content: @Composable () -> Unit = @Composable {
        Text(text = "Promo Code")
    }
}
