/*
 * Callback that forwards each call to ParentHomeViewModel.clearMessages.
 */
package com.renledor.parent.ui.home

internal class ClearMessagesAction(private val viewModel: ParentHomeViewModel) : () -> Unit {
    override fun invoke() { viewModel.clearMessages() }
}
