/*
 * Change callback that writes each new string straight into the shared state, replacing the
 * previous value.
 */
package com.renledor.parent.ui.settings

import androidx.compose.runtime.MutableState

class ParentSettingsScreen10_1_1_4_1_8_1_1(private val textState: MutableState<String>) : (String) -> Unit {
    override fun invoke(newText: String) { textState.value = newText }
}
