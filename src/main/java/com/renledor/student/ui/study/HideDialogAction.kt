/*
 * Callable that sets the shared dialog visibility state to false, hiding that dialog.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState

internal class HideDialogAction(private val dialogVisible: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        dialogVisible.value = false
    }
}
