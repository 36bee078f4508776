/*
 * Supplies a "Cancel" label whose RowScope receiver fits the content slot of Material 3 buttons.
 */
package com.renledor.student.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CancelButtonLambda {
    val content: @Composable RowScope.() -> Unit = @Composable {
        Text(text = "Cancel")
    }
}
