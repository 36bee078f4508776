/*
 * Creates a new Compose string state for the age field, starting empty.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object AgeStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
