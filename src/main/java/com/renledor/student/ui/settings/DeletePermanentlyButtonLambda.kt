/*
 * Supplies the bold "Delete Permanently" label for a button slot. The text is fixed white instead
 * of using the button's content color, so its contrast depends on the container color the caller
 * picks.
 */
package com.renledor.student.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal object DeletePermanentlyButtonLambda {
    val content: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = "Delete Permanently",
            color = Color.White,
            fontWeight = FontWeight.Bold)
    }
}
