/*
 * Provides one shared back-arrow icon composable, tinted white and described as "Back" for
 * accessibility services.
 */
package com.renledor.parent.ui.auth

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The automirrored variant flips the arrow's direction in right-to-left layouts.
 */
internal val backArrowIconLambda: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = "Back", tint = Color.White)
}
