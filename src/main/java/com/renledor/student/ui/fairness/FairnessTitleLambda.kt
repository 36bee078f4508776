/*
 * Holds one shared composable that shows the bold "Fairness Center" heading.
 */
package com.renledor.student.ui.fairness

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal class FairnessTitleLambda {

    companion object {
        /**
         * Colour and style are read from MaterialTheme at composition, so the heading follows
         * whichever theme is active.
         */
        val INSTANCE: @Composable () -> Unit = {
            Text(
                "Fairness Center",
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}
