/*
 * Click handler that plays a haptic tick and then passes the profile's id to the select callback.
 */
package com.renledor.parent.ui.home

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import com.renledor.network.data.ProfileDto

private class ProfileIdSelectAction(
    private val haptics: HapticFeedback,
    private val onSelect: (String) -> Unit,
    private val profile: ProfileDto?,
) : () -> Unit {
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        // A null profile sends an empty string.
        onSelect(profile?.id.orEmpty())
    }
}
