/*
 * Creates a new Compose string state for the invite code, starting empty.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object InviteCodeStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
