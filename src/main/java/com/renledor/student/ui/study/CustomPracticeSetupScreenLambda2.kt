/*
 * Back arrow with no tint, so it uses the current content color; the AutoMirrored variant flips
 * horizontally in right-to-left layouts.
 */
package com.renledor.student.ui.study

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val CustomPracticeSetupScreenLambda2: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}
