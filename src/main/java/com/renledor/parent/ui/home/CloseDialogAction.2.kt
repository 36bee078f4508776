package com.renledor.parent.ui.home

import androidx.compose.runtime.MutableState

/**
 * Hides the dialog by setting its visibility state to false.
 */
internal class CloseDialogAction(private val dialogVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { dialogVisible.value = false }
}
