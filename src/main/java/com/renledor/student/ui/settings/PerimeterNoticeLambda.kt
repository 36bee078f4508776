/*
 * Renders bold "Perimeter Notice" text with no icon, unlike PerimeterReshuffledLambda, which puts
 * a star before its text.
 */
package com.renledor.student.ui.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object PerimeterNoticeLambda {
    val content: @Composable () -> Unit = @Composable {
        Text(text = "Perimeter Notice", fontWeight = FontWeight.Bold)
    }
}
