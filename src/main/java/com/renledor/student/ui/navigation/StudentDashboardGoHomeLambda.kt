/*
 * Sets the shared tab state to HOME, so anything reading that state recomposes onto the home tab.
 */
package com.renledor.student.ui.navigation

import androidx.compose.runtime.MutableState

internal class StudentDashboardGoHomeLambda(
    private val tabState: MutableState<StudentTab>
) : () -> Unit {
    override fun invoke() {
        tabState.value = StudentTab.HOME
    }
}
