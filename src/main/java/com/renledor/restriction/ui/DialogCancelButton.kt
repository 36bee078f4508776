/*
 * Renders the dialog's Cancel text button as a composable lambda object; tapping it sets
 * showQuickPassDialog to false, which hides the dialog without requesting a pass.
 */
package com.renledor.restriction.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Suppress("ktlint:standard:function-naming")
internal class DialogCancelButton(
    private val showQuickPassDialog: androidx.compose.runtime.MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(onClick = { showQuickPassDialog.value = false }) {
            Text("Cancel", color = Color.LightGray)
        }
    }
}
