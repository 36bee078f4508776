package com.renledor.student.ui.navigation

import androidx.compose.runtime.State

import com.renledor.network.data.ProfileDto

import kotlinx.coroutines.delay

// Polls pending invites for the current profile every 3 seconds until cancelled
internal suspend fun pollPendingInvites(
    viewModel: StudentDashboardViewModel,
    meProfile: State<ProfileDto?>
) {
    // The profile is read once. If it is null at start, polling never begins, and later changes to
    // it are not seen.
    val profileId = meProfile.value?.id ?: return
    while (true) {
        // An exception from the fetch ends the loop. Cancellation takes effect at delay.
        viewModel.fetchPendingInvites(profileId)
        delay(3000)
    }
}
