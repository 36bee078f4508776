/*
 * Back arrow tinted white explicitly instead of using the current content color; AutoMirrored
 * makes it point the other way in right-to-left layouts.
 */
package com.renledor.student.ui.study

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal val LearnedMaterialsScreenLambda2: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
}
