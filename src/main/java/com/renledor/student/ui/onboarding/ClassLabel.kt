package com.renledor.student.ui.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Field label for the class; the examples are display text only.
 */
internal class ClassLabel {

    companion object {
        /**
         * One shared instance, held once by the singleton holder.
         */
        val instance: @Composable () -> Unit = { Text("Class (e.g. 10, 11, 12)") }
    }
}
