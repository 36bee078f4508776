package com.renledor.parent.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import com.renledor.network.data.ProfileDto

private class ProfileSelectAction(
    private val haptics: HapticFeedback,
    private val profiles: List<ProfileDto>,
    private val onSelect: (String) -> Unit,
    private val profile: ProfileDto?,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    /**
     * The dialog and direct selection are exclusive; one tap never does both.
     */
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        // With several profiles the user picks one in a dialog; otherwise act on the only one
        if (profiles.size > 1) {
            showDialog.value = true
        } else {
            // When profile is null, for example with no profiles, onSelect receives an empty
            // string.
            onSelect(profile?.id.orEmpty())
        }
    }
}
