/*
 * Holds the student dashboard state: settings timestamps and the current profile as StateFlows,
 * plus a list of pending parent invites enriched with requester names. On creation it stores a
 * creation time, records a parent link time if the server reports a link, and watches a stored
 * invite referrer to link accounts automatically. Three paths set parentLinkedAt: that startup
 * check, the referrer auto-link and acceptInvite. The invites list stays empty until
 * fetchPendingInvites is called with a uid.
 */
package com.renledor.student.ui.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.database.entity.RenleDorDatabase
import com.renledor.database.manager.SettingsManager
import com.renledor.network.data.AuthRepository
import com.renledor.network.data.InviteUiState
import com.renledor.network.data.LinkRepository
import com.renledor.network.data.ProfileDto
import com.renledor.network.data.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class StudentDashboardViewModel @Inject constructor(
    private val settingsManager: SettingsManager,
    private val userRepository: UserRepository,
    private val linkRepository: LinkRepository,
    private val authRepository: AuthRepository,
    private val database: RenleDorDatabase
) : ViewModel() {

    /**
     * Lazily starts collecting on the first subscriber and keeps going, so readers see null until
     * the first value arrives.
     */
    val accountCreatedAt = settingsManager.accountCreatedAt
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val parentLinkedAt = settingsManager.parentLinkedAt
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val profile: StateFlow<ProfileDto?> = userRepository.getCurrentProfile()
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val invites = MutableStateFlow<List<InviteUiState>>(emptyList())

    private var invitesJob: Job? = null

    init {
        viewModelScope.launch {
            settingsManager.setAccountCreatedAt(System.currentTimeMillis())

            // The server is only asked about a link when no link time is stored yet, and the check
            // is skipped when no user id is available.
            if (settingsManager.parentLinkedAt.first() == null) {
                val userId = userRepository.getCurrentUserId() ?: return@launch
                val isLinked = linkRepository.checkIsLinked(userId)
                if (isLinked) {
                    settingsManager.setParentLinkedAt(System.currentTimeMillis())
                }
            }
        }

        viewModelScope.launch {
            settingsManager.pendingInviteReferrer.collect { referrerUid ->
                if (!referrerUid.isNullOrBlank()) {
                    val userId = userRepository.getCurrentUserId() ?: return@collect
                    linkRepository.autoLinkAccount(referrerUid, userId)
                        .onSuccess {
                            // Clearing the referrer stops this collector from linking again,
                            // because the blank value it emits next fails the isNullOrBlank check.
                            settingsManager.setPendingInviteReferrer("")
                            settingsManager.setParentLinkedAt(System.currentTimeMillis())
                        }
                }
            }
        }
    }

    fun acceptInvite(linkId: String) {
        viewModelScope.launch {
            val userId = userRepository.getCurrentUserId() ?: return@launch
            linkRepository.acceptInvite(linkId, userId).onSuccess {
                settingsManager.setParentLinkedAt(System.currentTimeMillis())
                // Drops the accepted invite from the local list at once rather than waiting for
                // the observed invites to change.
                invites.value = invites.value.filter { it.id != linkId }
            }
        }
    }

    fun fetchPendingInvites(uid: String) {
        // Cancels the earlier collection so only one uid's invites write to the list.
        invitesJob?.cancel()
        invitesJob = viewModelScope.launch {
            linkRepository.observePendingInvites(uid).collect { dtos ->
                invites.value = dtos.map { dto ->
                    val ref = userRepository.getProfile(dto.requesterUid)
                    // If both names are blank, for example "" and "", the trimmed result is empty
                    // and becomes "Parent"; a missing profile also gives "Parent".
                    val name = ref?.let { "${it.firstName} ${it.lastName}".trim() }
                        ?.ifEmpty { "Parent" } ?: "Parent"

                    InviteUiState(
                        id = dto.id,
                        requesterUid = dto.requesterUid.take(6).uppercase(),
                        requesterName = name
                    )
                }
            }
        }
    }

    fun signOut(onSuccess: () -> Unit) {
        viewModelScope.launch {
            // A failed remote sign-out is only printed, so local cleanup and onSuccess still run.
            try {
                authRepository.signOut()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The blocking cache, settings and table clears run on the IO dispatcher, off the main
            // thread.
            withContext(Dispatchers.IO) {
                userRepository.clearCache()
                authRepository.clearCache()
                settingsManager.clearAll()

                database.clearAllTables()
            }
            onSuccess()
        }
    }
}
