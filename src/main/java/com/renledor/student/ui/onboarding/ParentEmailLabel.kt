package com.renledor.student.ui.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Field label for the parent's email.
 */
internal class ParentEmailLabel {

    companion object {
        /**
         * One shared instance, held once by the singleton holder.
         */
        val instance: @Composable () -> Unit = { Text("Parent's Registered Email") }
    }
}
