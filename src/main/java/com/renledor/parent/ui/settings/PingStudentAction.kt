/*
 * Click handler that forwards each invocation to the view model's pingStudent.
 */
package com.renledor.parent.ui.settings

import com.renledor.settings.ui.SettingsViewModel

class PingStudentAction(private val viewModel: SettingsViewModel) : Function0<Unit> {
    public override fun invoke() {
                    viewModel.pingStudent()
                }
}
