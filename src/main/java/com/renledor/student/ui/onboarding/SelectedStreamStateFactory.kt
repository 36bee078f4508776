/*
 * Creates a new Compose string state for the selected stream, starting empty.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object SelectedStreamStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
