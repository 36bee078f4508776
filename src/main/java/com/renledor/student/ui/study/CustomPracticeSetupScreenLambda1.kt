/*
 * Semibold screen title whose color and size come from the surrounding content color and text
 * style.
 */
package com.renledor.student.ui.study

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val CustomPracticeSetupScreenLambda1: @Composable () -> Unit = {
    Text("Custom Practice Setup", fontWeight = FontWeight.SemiBold)
}
