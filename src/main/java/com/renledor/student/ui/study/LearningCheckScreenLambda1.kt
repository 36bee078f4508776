/*
 * Outlined back arrow tinted with the theme's onBackground color, so it follows the active color
 * scheme, and mirrored automatically in right-to-left layouts.
 */
package com.renledor.student.ui.study

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val LearningCheckScreenLambda1: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Outlined.ArrowBack,
        contentDescription = "Back",
        tint = MaterialTheme.colorScheme.onBackground
    )
}
