/*
 * Click handler that only sets the shared granted flag to false.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.MutableState

class Step5GrantedFalseClick(
    private val grantedState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        grantedState.value = false
    }
}
