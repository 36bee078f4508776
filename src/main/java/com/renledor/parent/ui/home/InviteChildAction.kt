/*
 * A (String) -> Unit callback that passes the given uid to viewModel.inviteChild.
 */
package com.renledor.parent.ui.home

internal class InviteChildAction(private val viewModel: ParentHomeViewModel) : (String) -> Unit {
    override fun invoke(uid: String) { viewModel.inviteChild(uid) }
}
