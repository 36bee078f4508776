/*
 * Click handler for inviting a child: it gives a haptic tick, then launches a coroutine in the
 * given scope that asks the view model to invite using the profile's id.
 */
package com.renledor.parent.ui.home

import android.content.Context
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.renledor.network.data.ProfileDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class InviteKidAction(
    private val haptics: HapticFeedback,
    private val scope: CoroutineScope,
    private val profile: ProfileDto?,
    private val viewModel: ParentHomeViewModel,
    private val context: Context,
    private val kidName: String,
) : () -> Unit {
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        scope.launch {
            // With a null profile the coroutine does nothing.
            profile?.let { viewModel.inviteChild(it.id) }
        }
    }
}
