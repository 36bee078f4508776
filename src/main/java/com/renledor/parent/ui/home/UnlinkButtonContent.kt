/*
 * Confirm button for the unlink dialog. A click first closes the dialog through showUnlinkDialog
 * and then, if a child is set, asks the view model to unlink it by id. With a null child the click
 * only closes the dialog.
 */
package com.renledor.parent.ui.home

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.renledor.network.data.ProfileDto

internal class UnlinkButtonContent(
    private val child: ProfileDto?,
    private val viewModel: ParentHomeViewModel,
    private val showUnlinkDialog: MutableState<Boolean>
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        Button(
            onClick = {
                showUnlinkDialog.value = false
                child?.let { viewModel.unlinkChild(it.id) }
            },
            content = ComposableSingletonsParentHomeScreenKt.`lambda#4`
        )
    }
}
