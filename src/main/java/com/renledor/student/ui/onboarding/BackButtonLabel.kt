package com.renledor.student.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Row content for the back button; it receives a RowScope, so it fits a button's content
 * slot.
 */
internal class BackButtonLabel {

    companion object {
        /**
         * One shared instance, held once by the singleton holder.
         */
        val instance: @Composable RowScope.() -> Unit = { Text("Back") }
    }
}
