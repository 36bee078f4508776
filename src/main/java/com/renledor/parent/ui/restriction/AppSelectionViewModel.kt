package com.renledor.parent.ui.restriction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.network.data.RemoteAppRepository
import com.renledor.network.data.StudentAppDto
import com.renledor.network.data.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class AppSelectionViewModel @Inject constructor(
    private val remoteAppRepository: RemoteAppRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    private var currentStudentUid: String? = null

    private val _uiState = MutableStateFlow<List<Pair<StudentAppDto, Boolean>>>(emptyList())
    val uiState: StateFlow<List<Pair<StudentAppDto, Boolean>>> = _uiState.asStateFlow()

    /** Holds an error message to show to the user, or null when there is none. */
    private val _errorEvent = MutableStateFlow<String?>(null)
    val errorEvent: StateFlow<String?> = _errorEvent.asStateFlow()

    fun clearError() { _errorEvent.value = null }

    fun fetchAppsForStudent(studentUid: String) {
        currentStudentUid = studentUid
        viewModelScope.launch {
            // Fetch apps installed by student
            val studentApps = remoteAppRepository.getStudentInstalledApps(studentUid)
            // Fetch active restrictions
            val restrictions = remoteAppRepository.getRemoteRestrictions(studentUid)

            // Restrictions for packages the student has not installed never appear in the list.
            val restrictedPackages = restrictions.map { it.packageName }.toSet()

            val mappedApps = studentApps.map { app ->
                Pair(app, restrictedPackages.contains(app.packageName))
            }
            
            // Sort alphabetically by app name
            _uiState.value = mappedApps.sortedBy { it.first.appName }
        }
    }

    /**
     * Toggles remote restriction for [app].
     *
     * Before calling [RemoteAppRepository.setAppRestriction], this ViewModel
     * counts how many restrictions are currently active. If the parent is on the Free
     * tier and already at 2, the action is aborted and an error event is emitted.
     */
    fun toggleRestriction(app: StudentAppDto, isRestricted: Boolean) {
        // Does nothing until fetchAppsForStudent has set a student.
        val studentUid = currentStudentUid ?: return
        viewModelScope.launch {
            // ── Gate-check before adding a new restriction (free tier) ──
            if (isRestricted) {
                val currentProfile = userRepository.getCurrentProfile().first()
                // A missing profile or tier counts as free; lowercasing makes "FREE" and "Free"
                // match too.
                val tier = currentProfile?.tier?.lowercase() ?: "free"
                if (tier == "free") {
                    // The limit is counted from the list shown here, not from the remote, so
                    // before a fetch completes the list is empty and the count is 0.
                    val activeCount = _uiState.value.count { it.second }
                    if (activeCount >= 2) {
                        _errorEvent.value = "Free plan limit reached (max 2 apps). Upgrade to Pro!"
                        // Returning here skips the optimistic update, so the shown list keeps its
                        // old state and the message stays until clearError.
                        return@launch
                    }
                }
            }

            // Optimistic UI update
            _uiState.value = _uiState.value.map {
                if (it.first.packageName == app.packageName) Pair(it.first, isRestricted) else it
            }

            // Sync to the remote repository
            val result = remoteAppRepository.setAppRestriction(
                studentUid,
                app.packageName,
                isRestricted
            )

            // Rather than flipping one entry back, the whole list is rebuilt from the remote in a
            // new coroutine.
            if (result.isFailure) {
                // Revert optimistic update on failure
                fetchAppsForStudent(studentUid)
            }
        }
    }
}
