/*
 * Gives a plain "Cancel" label as RowScope content, with the same text and type as
 * CancelButtonLambda.
 */
package com.renledor.student.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CancelTextButtonLambda {
    val content: @Composable RowScope.() -> Unit = @Composable {
        Text(text = "Cancel")
    }
}
