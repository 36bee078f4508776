/*
 * Provides a bold "Got it" label as RowScope content for a Material 3 button, calling Text by its
 * fully qualified name.
 */
package com.renledor.student.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object GotItButtonLambda {
    val content: @Composable RowScope.() -> Unit = @Composable {
        androidx.compose.material3.Text(text = "Got it", fontWeight = FontWeight.Bold)
    }
}
