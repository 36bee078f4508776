/*
 * Click handler that opens the same three-minute bypass window as the settings buttons, then marks
 * the step as granted.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.MutableState
import com.renledor.restriction.service.FocusForegroundService

class Step5GrantedTrueClick(
    private val grantedState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // The window ends now + 180,000 ms and is set before the flag flips to true.
        FocusForegroundService.setSetupBypassEndTime(System.currentTimeMillis() + (3 * 60 * 1000L))
        grantedState.value = true
    }
}
