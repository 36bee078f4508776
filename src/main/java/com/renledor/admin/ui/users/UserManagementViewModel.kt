/*
 * Keeps the full user list streamed from the admin repository together with a search query, and
 * publishes a filtered list derived from the two. Each new repository emission and each query
 * change recomputes the filtered list from the cached full list. Tier changes go to the repository
 * first. On success, both lists are patched in place, so the visible order does not change.
 */
package com.renledor.admin.ui.users

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.network.data.AdminRepository
import com.renledor.network.data.ProfileDto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UserManagementViewModel @Inject constructor(
    private val adminRepository: AdminRepository
) : ViewModel() {

    /**
     * Unfiltered copy of the latest repository emission; filterUsers always reads from this, never
     * from the filtered list.
     */
    private val _allUsers = MutableStateFlow<List<ProfileDto>>(emptyList())
    
    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    private val _users = MutableStateFlow<List<ProfileDto>>(emptyList())
    val users: StateFlow<List<ProfileDto>> = _users.asStateFlow()

    init {
        loadUsers()
    }

    private fun loadUsers() {
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope, so every later emission replaces the
            // cache and reapplies the current query.
            adminRepository.getAllUsers().collect { allUsersList ->
                _allUsers.value = allUsersList
                filterUsers()
            }
        }
    }

    private fun filterUsers() {
        // The match is a case-insensitive substring test on the trimmed query; for example "  ALI
        // " becomes "ali" and matches an email containing "alice". A blank or whitespace-only
        // query shows every user.
        val query = _searchQuery.value.trim().lowercase()
        if (query.isEmpty()) {
            _users.value = _allUsers.value
        } else {
            _users.value = _allUsers.value.filter {
                it.email.lowercase().contains(query) ||
                it.firstName.lowercase().contains(query) ||
                it.lastName.lowercase().contains(query) ||
                it.id.lowercase().contains(query)
            }
        }
    }

    fun onSearchQueryChanged(query: String) {
        _searchQuery.value = query
        filterUsers()
    }

    fun updateUserTier(userId: String, newTier: String, onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            val success = adminRepository.updateUserTier(userId, newTier)
            // On failure neither list is touched, but the callback still runs with false.
            if (success) {
                // Reflect the new tier in the local lists
                val currentListForAll = _allUsers.value.toMutableList()
                val indexInAll = currentListForAll.indexOfFirst { it.id == userId }
                if (indexInAll != -1) {
                    val user = currentListForAll[indexInAll]
                    currentListForAll[indexInAll] = user.copy(tier = newTier)
                    _allUsers.value = currentListForAll
                }

                // The filtered list is patched rather than refiltered, so the user keeps its
                // position; a user outside the current filter is left alone.
                val currentListForFiltered = _users.value.toMutableList()
                val indexInFiltered = currentListForFiltered.indexOfFirst { it.id == userId }
                if (indexInFiltered != -1) {
                    val user = currentListForFiltered[indexInFiltered]
                    currentListForFiltered[indexInFiltered] = user.copy(tier = newTier)
                    _users.value = currentListForFiltered
                }
            }
            // Runs after both patches, so a caller reacting to true already sees the new tier.
            onResult(success)
        }
    }
}
