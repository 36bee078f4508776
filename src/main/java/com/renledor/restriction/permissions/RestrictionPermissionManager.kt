package com.renledor.restriction.permissions

import android.content.Context
import android.provider.Settings
import com.renledor.core.common.util.PermissionUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Grant state of the two permissions the restriction engine needs: usage access and drawing over
 * other apps.
 */
data class PermissionState(
    val hasUsageStats: Boolean = false,
    val hasOverlay: Boolean = false
)

/**
 * Holds the current [PermissionState]; it changes only when [refreshPermissionState] reads the
 * grants again.
 */
@Singleton
class RestrictionPermissionManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val _state = MutableStateFlow(PermissionState())
    val state: StateFlow<PermissionState> = _state.asStateFlow()

    fun refreshPermissionState() {
        _state.value = PermissionState(
            hasUsageStats = PermissionUtils.hasUsageStatsAccess(context),
            hasOverlay = Settings.canDrawOverlays(context)
        )
    }
}
