package com.renledor.app.permissions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.database.manager.SettingsManager
import com.renledor.network.data.AuthRepository
import com.renledor.network.data.UserRepository
import com.renledor.restriction.permissions.PermissionState
import com.renledor.restriction.permissions.RestrictionPermissionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.gotrue.auth
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class PermissionsAlertViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val permissionManager: RestrictionPermissionManager,
    private val supabaseClient: SupabaseClient,
    private val settingsManager: SettingsManager
) : ViewModel() {

    /**
     * Aggregated permission state from RestrictionPermissionManager
     */
    val permissionState: StateFlow<PermissionState> = permissionManager.state

    private val _isStudent = MutableStateFlow(false)
    val isStudent = _isStudent.asStateFlow()

    init {
        // Trigger an initial permissions refresh
        permissionManager.refreshPermissionState()

        // Determine the user's role
        viewModelScope.launch {
            checkProfile()
        }

        // Re-check profile when session changes
        viewModelScope.launch {
            supabaseClient.auth.sessionStatus.collect {
                checkProfile()
            }
        }
    }

    /**
     * Runs at start, on every session status emission and on manual refresh, so concurrent runs
     * can overlap. The last run to write wins.
     */
    private suspend fun checkProfile() {
        // Stored role preference; a failure to read it counts as unset
        val localPrefRole = try {
            // Takes only the current stored value. Later changes to the preference are picked up
            // only on the next check.
            settingsManager.userRoleFlow.first()
        } catch (e: Exception) {
            null
        }

        // isStudent is set false only for a PARENT, TEACHER or ADMIN local role. Any other result
        // leaves the previous value in place.
        try {
            val localRole = authRepository.getLocalRole()

            // 1. Check local preference and local role first
            if (localPrefRole.equals("STUDENT", ignoreCase = true) || localRole == "STUDENT") {
                _isStudent.value = true
                return
            }

            // 2. Check session metadata
            val user = supabaseClient.auth.currentSessionOrNull()
            val metaUser = supabaseClient.auth.currentUserOrNull()

            // The metadata role counts only while both a session and a user are present.
            if (user != null && metaUser != null) {
                // The metadata value's string form may carry JSON quotes. Stripping them and
                // uppercasing turns "student" into STUDENT.
                val authenticatedMetaRole = metaUser.userMetadata?.get("role")?.toString()
                    ?.replace("\"", "")
                    ?.uppercase()

                if (authenticatedMetaRole == "STUDENT") {
                    _isStudent.value = true
                    return
                }
            }

            // 3. Fall back to the local role for non-student roles
            when (localRole) {
                "PARENT", "TEACHER", "ADMIN" -> _isStudent.value = false
            }
        } catch (e: Exception) {
            // On failure, isStudent keeps whatever value it already had.
            e.printStackTrace()
        }
    }

    /**
     * Refreshes the state of all restriction-related permissions
     */
    fun checkPermissions() {
        permissionManager.refreshPermissionState()
    }

    /**
     * Marks the initial setup as completed
     */
    fun markSetupCompleted() {
        viewModelScope.launch {
            settingsManager.setInitialSetupCompleted()
        }
    }

    /**
     * Refreshes permissions and re-checks the user's role
     */
    fun refreshPermissions() {
        permissionManager.refreshPermissionState()
        viewModelScope.launch {
            checkProfile()
        }
    }
}
