/*
 * Creates a new Compose string state for the ncert version, preset to "latest".
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object NcertVersionStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("latest")
}
