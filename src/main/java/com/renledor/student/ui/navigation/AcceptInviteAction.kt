package com.renledor.student.ui.navigation

import com.renledor.network.data.InviteUiState

/**
 * Accept button of one pending invite on the invite gate.
 */
internal class AcceptInviteAction(
    private val invite: InviteUiState,
    private val viewModel: StudentDashboardViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.acceptInvite(invite.id)
    }
}
