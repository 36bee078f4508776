/*
 * Provides the example-code placeholder text as a no-argument composable slot.
 */
package com.renledor.student.ui.settings

import androidx.compose.runtime.Composable

internal object PromoPlaceholderLambda {
    val content: @Composable () -> Unit = @Composable {
        androidx.compose.material3.Text(text = "e.g. FOCUS2024")
    }
}
