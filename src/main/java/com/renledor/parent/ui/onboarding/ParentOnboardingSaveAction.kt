/*
 * Handles the onboarding forward button. It checks the PIN on step 2 and advances the shared step
 * counter until maxStep. On the final step it parses the numeric fields and hands every collected
 * value to the view model's save, passing onDone along.
 */
package com.renledor.parent.ui.onboarding

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

class ParentOnboardingSaveAction(
    private val context: Context,
    private val maxStep: Int,
    private val stepState: MutableState<Int>,
    private val pinState: MutableState<String>,
    private val confirmPinState: MutableState<String>,
    private val warnMinState: MutableState<String>,
    private val normalMinState: MutableState<String>,
    private val quietLimitState: MutableState<String>,
    private val modeState: MutableState<String>,
    private val quietHoursState: MutableState<String>,
    private val uploadSettingsState: MutableState<String>,
    private val warnMsgState: MutableState<String>,
    private val lockedMsgState: MutableState<String>,
    private val viewModel: ParentOnboardingViewModel,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // PIN checks run only on step 2. A PIN shorter than four characters or a mismatched
        // confirmation shows a toast and leaves the step unchanged.
        if (stepState.value == 2) {
            if (pinState.value.length < 4) {
                Toast.makeText(context, "Please enter at least a 4-digit PIN", Toast.LENGTH_SHORT)
                    .show()
                return
            }
            if (pinState.value != confirmPinState.value) {
                Toast.makeText(context, "PINs do not match", Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Any step below maxStep just advances by one; saving happens only once the step reaches
        // or passes maxStep.
        if (stepState.value < maxStep) {
            stepState.value++
            return
        }
        // Blank or non-numeric input falls back to a default, so "abc" gives 1 while "5" gives 5.
        val warnMin = warnMinState.value.toIntOrNull() ?: 1
        val normalMin = normalMinState.value.toIntOrNull() ?: 10
        val quietLimit = quietLimitState.value.toIntOrNull() ?: 15
        viewModel.saveParentSettings(
            modeState.value,
            quietHoursState.value,
            uploadSettingsState.value,
            pinState.value,
            warnMin,
            warnMsgState.value,
            lockedMsgState.value,
            normalMin,
            quietLimit,
            onDone
        )
    }
}
