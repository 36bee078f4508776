package com.renledor.parent.ui.settings

import com.renledor.network.data.ProfileDto

/**
 * Screen state of the parent settings: the student that the per-child settings (blocked apps,
 * master blocking) apply to; null means the first linked child.
 */
data class SettingsUiState(
    val selectedChild: ProfileDto? = null
)
