/*
 * Callable that hides a dialog by setting its shared visibility state to false.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState

internal class CloseDialogAction(private val dialogVisible: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        dialogVisible.value = false
    }
}
