/*
 * Button that hides the dialog by clearing the shared visibility flag.
 */
package com.renledor.parent.ui.home

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
private fun CancelDialogButton(showDialog: MutableState<Boolean>) {
    // remember keeps the same click lambda across recompositions.
    Button(onClick = remember { { showDialog.value = false } }) {
        ComposableSingletonsParentHomeScreenKt.`lambda#2`(this)
    }
}
