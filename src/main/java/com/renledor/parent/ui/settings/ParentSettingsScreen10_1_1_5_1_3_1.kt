/*
 * Click handler that sets the shared flag to true, which makes ParentSettingsScreen10 show its
 * delete-account confirmation dialog.
 */
package com.renledor.parent.ui.settings

import androidx.compose.runtime.MutableState

class ParentSettingsScreen10_1_1_5_1_3_1(private val dialogState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { dialogState.value = true }
}
