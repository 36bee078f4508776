/*
 * Closes the dialog first, then passes the non-null profile's id to the select callback; no haptic
 * tick is played.
 */
package com.renledor.parent.ui.home

import androidx.compose.runtime.MutableState

import com.renledor.network.data.ProfileDto

internal class UnlinkProfileAction(
    private val onSelect: (String) -> Unit,
    private val profile: ProfileDto,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        onSelect(profile.id)
    }
}
