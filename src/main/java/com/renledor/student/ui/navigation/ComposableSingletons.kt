/*
 * Holds composable lambdas that draw button labels, each stored once as a field of a nested object
 * so callers can pass the same instance as a button's row content.
 */
package com.renledor.student.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletons {
    // Shared button contents for the student dashboard scaffold.
    object StudentDashboardScaffoldKt {
        @JvmField
        val signOutButtonContent: @Composable RowScope.() -> Unit = {
            Text(
                text = "Sign Out",
                color = MaterialTheme.colorScheme.onBackground
            )
        }

        /**
         * With no color given, the label takes the surrounding content color.
         */
        @JvmField
        val acceptButtonContent: @Composable RowScope.() -> Unit = {
            Text(text = "Accept")
        }

        @JvmField
        val viewPlansButtonContent: @Composable RowScope.() -> Unit = {
            Text(text = "View Plans")
        }

        /**
         * Draws the same label and color as signOutButtonContent.
         */
        @JvmField
        val plansSignOutButtonContent: @Composable RowScope.() -> Unit = {
            Text(
                text = "Sign Out",
                color = MaterialTheme.colorScheme.onBackground
            )
        }
    }
}
