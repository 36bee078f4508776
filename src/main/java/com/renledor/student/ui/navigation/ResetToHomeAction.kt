/*
 * Callback that sets the shared selected-tab state back to HOME without any haptic feedback.
 */
package com.renledor.student.ui.navigation

import androidx.compose.runtime.MutableState

internal class ResetToHomeAction(
    private val selectedTabState: MutableState<StudentTab>,
) : Function0<Unit> {
    override fun invoke() {
        selectedTabState.value = StudentTab.HOME
    }
}
