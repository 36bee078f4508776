/*
 * Loads the apps a student's device reported, merges each with that student's remote restriction,
 * and exposes the result as a name-sorted list plus loading and error state. The student id comes
 * from saved state or setStudentUid. Without an id, nothing loads. A toggle first updates the list
 * locally, then writes the change remotely, then reloads so the list shows the remote data.
 * Free-tier profiles cannot go past two blocked apps.
 */
package com.renledor.parent.ui.settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.core.common.util.PackageSafetyUtils
import com.renledor.network.data.RemoteAppRepository
import com.renledor.network.data.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class AppSelectionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val remoteAppRepository: RemoteAppRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Null until provided, and loads and toggles return early while it is null.
     */
    private var studentUid: String? = savedStateHandle.get<String>("studentUid")

    private val _installedApps = MutableStateFlow<List<AppItem>>(emptyList())
    val installedApps: StateFlow<List<AppItem>> = _installedApps.asStateFlow()

    /**
     * A new load cancels the running one, so an older fetch can't finish last and overwrite newer
     * data.
     */
    private var loadJob: Job? = null

    /**
     * Starts true so the screen shows loading before any load. loadApps clears it when there is no
     * id.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * StateFlow drops equal values, so the same message won't re-emit until clearError resets it
     * to null.
     */
    private val _errorEvent = MutableStateFlow<String?>(null)
    val errorEvent: StateFlow<String?> = _errorEvent.asStateFlow()

    init {
        if (studentUid != null) {
            loadApps()
        }
    }

    fun clearError() {
        _errorEvent.value = null
    }

    fun setStudentUid(uid: String) {
        studentUid = uid
        loadApps()
    }

    private fun loadApps() {
        val uid = studentUid ?: run {
            _isLoading.value = false
            return
        }

        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _isLoading.value = true
            // 1. Get the apps reported by the student device
            val remoteApps = remoteAppRepository.getStudentInstalledApps(uid)
            // 2. Get what is currently restricted/configured for this student
            val currentRestrictions = remoteAppRepository.getRemoteRestrictions(uid)
            val restrictionMap = currentRestrictions.associateBy { it.packageName }

            // Sensitive packages are dropped before mapping, so they never show and never count
            // toward the free-tier limit.
            _installedApps.value = remoteApps.filter { 
                !PackageSafetyUtils.isSensitivePackage(it.packageName)
            }.map { app ->
                val restriction = restrictionMap[app.packageName]
                AppItem(
                    packageName = app.packageName,
                    appName = app.appName,
                    isBlocked = restriction?.isRestricted == true,
                    dailyLimitMinutes = 60, // Default fallback
                    creditsRequired = 15 // Default fallback
                )
            }.sortedBy { it.appName }
            
            _isLoading.value = false
        }
    }

    fun toggleAppRestriction(app: AppItem) {
        val uid = studentUid ?: return
        val newStatus = !app.isBlocked
        
        viewModelScope.launch {
            if (newStatus) {
                // Check Free Tier restriction
                val profile = userRepository.getCurrentProfile().first()
                // A missing profile or tier counts as free, and the lowercase comparison also
                // matches "FREE".
                val tier = profile?.tier?.lowercase() ?: "free"
                if (tier == "free") {
                    // Check if they already reached limit
                    val activeBlocks = _installedApps.value.count { it.isBlocked }
                    // Counts existing blocks. With two already blocked, a third is refused.
                    // Unblocking skips this check.
                    if (activeBlocks >= 2) {
                        _errorEvent.value = "Free plan limit reached (max 2 apps). Upgrade to Pro!"
                        return@launch
                    }
                }
            }
            
            // Update local state for responsiveness
            val updatedList = _installedApps.value.map {
                if (it.packageName == app.packageName) it.copy(isBlocked = newStatus) else it
            }
            _installedApps.value = updatedList

            // Sync up to the remote repository
            remoteAppRepository.setAppRestriction(uid, app.packageName, newStatus)
            // Replaces the locally updated list with remote state and cancels any load still
            // running.
            loadApps() // reload to sync state from remote
        }
    }

    fun updateAppLimit(app: AppItem, newLimit: Int) {
    }

    fun updateAppCredits(app: AppItem, newCredits: Int) {
    }
}
