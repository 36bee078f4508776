package com.renledor.parent.ui.settings

import androidx.compose.runtime.MutableState
import com.renledor.network.data.ProfileDto

/**
 * Picks [profile] from the student picker: the picker closes, then the choice is handed on.
 */
class ProfileClickAction(
    private val onSelect: (ProfileDto) -> Unit,
    private val profile: ProfileDto,
    private val pickerVisible: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        pickerVisible.value = false
        onSelect(profile)
    }
}
