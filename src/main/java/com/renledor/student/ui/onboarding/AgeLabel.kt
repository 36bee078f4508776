package com.renledor.student.ui.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Field label for age.
 */
internal class AgeLabel {

    companion object {
        /**
         * One shared instance, held once by the singleton holder.
         */
        val instance: @Composable () -> Unit = { Text("Age") }
    }
}
