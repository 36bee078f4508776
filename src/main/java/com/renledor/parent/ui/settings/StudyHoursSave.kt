/*
 * Save handler that passes the raw hours and minutes strings to the view model's updateStudyHours,
 * with no parsing or checks done here.
 */
package com.renledor.parent.ui.settings

import androidx.compose.runtime.MutableState
import com.renledor.settings.ui.SettingsViewModel

class StudyHoursSave(
    private val viewModel: SettingsViewModel,
    private val hoursState: MutableState<String>,
    private val minutesState: MutableState<String>
) : Function0<Unit> {
    public override fun invoke() {
        viewModel.updateStudyHours(hoursState.value, minutesState.value)
    }
}
