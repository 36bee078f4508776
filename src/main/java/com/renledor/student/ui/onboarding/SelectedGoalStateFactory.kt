/*
 * Creates a new Compose string state for the selected goal, starting empty.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object SelectedGoalStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
