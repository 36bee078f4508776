/*
 * Holds one reusable back-arrow icon composable. AutoMirrored flips the arrow in right-to-left
 * layouts, and screen readers announce the "Back" description.
 */
package com.renledor.student.ui.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object BackIconLambda {
    val content: @Composable () -> Unit = @Composable {
        Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = "Back")
    }
}
