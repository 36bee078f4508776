/*
 * Renders a button that closes a dialog by setting the shared dialogVisible state to false, with
 * the button's label supplied by cancelButtonLambda.
 */
package com.renledor.parent.ui.home

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renledor.parent.ui.child.cancelButtonLambda

internal class CancelButtonContent(
    private val dialogVisible: MutableState<Boolean>
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        Button(
            onClick = { dialogVisible.value = false },
            content = cancelButtonLambda
        )
    }
}
