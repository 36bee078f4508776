/*
 * Sends a blocking switch change to the view model for the child at the currently selected index.
 */
package com.renledor.parent.ui.home

import androidx.compose.runtime.MutableState
import com.renledor.network.data.ProfileDto

internal class ToggleBlockingAction(
    private val children: List<ProfileDto>,
    private val selectedIndex: MutableState<Int>,
    private val viewModel: ParentHomeViewModel
) : (Boolean) -> Unit {
    override fun invoke(isBlocked: Boolean) {
        val idx = selectedIndex.value
        // Nothing is sent when the index is outside the children list, for example index 3 with 2
        // children.
        children.getOrNull(idx)?.id?.let { childId -> viewModel.toggleMasterBlocking(isBlocked, childId) }
    }
}
