/*
 * Copies the given tab into the shared tab state, replacing whatever was selected.
 */
package com.renledor.student.ui.navigation

import androidx.compose.runtime.MutableState

internal suspend fun syncTabState(
    tab: StudentTab,
    tabState: MutableState<StudentTab>
) {
    tabState.value = tab
}
