/*
 * Holds a single shared composable lambda that draws a back-arrow icon.
 */
package com.renledor.student.ui.fairness

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal class FairnessBackIconLambda {

    companion object {
        /**
         * The auto-mirrored arrow flips in right-to-left layouts, and "Back" is its content
         * description for screen readers.
         */
        val INSTANCE: @Composable () -> Unit = {
            Icon(Icons.AutoMirrored.Outlined.ArrowBack, "Back", tint = MaterialTheme.colorScheme.onBackground)
        }
    }
}
