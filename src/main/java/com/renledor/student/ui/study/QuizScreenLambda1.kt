/*
 * Draws a back-arrow icon whose "Back" content description is read by accessibility services. The
 * auto-mirrored arrow flips direction in right-to-left layouts.
 */
package com.renledor.student.ui.study

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object QuizScreenLambda1 {
    @JvmField
    val instance: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
        )
    }
}
