/*
 * Creates a new Compose integer state for the current step, starting at 1.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object CurrentStepStateFactory : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> = mutableStateOf(1)
}
