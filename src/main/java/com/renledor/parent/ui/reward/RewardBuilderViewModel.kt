/*
 * Keeps the current parent's rewards from the remote repository in a state flow and sends add,
 * update and delete requests back to that repository. The parent is found in two steps: first the
 * auth id from the user repository, then its profile. Rewards are keyed by the profile id. Each
 * write runs in a coroutine and then calls loadRewards, so the shown list is fetched again instead
 * of patched locally.
 */
package com.renledor.parent.ui.reward

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.network.data.RemoteRewardRepository
import com.renledor.network.data.RewardDto
import com.renledor.network.data.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RewardBuilderViewModel @Inject constructor(
    private val remoteRewardRepository: RemoteRewardRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Only this class writes the list; the UI sees the read-only customRewards view.
     */
    private val _rewards = MutableStateFlow<List<RewardDto>>(emptyList())
    val customRewards: StateFlow<List<RewardDto>> = _rewards.asStateFlow()

    init {
        loadRewards()
    }

    private fun loadRewards() {
        viewModelScope.launch {
            // With no signed-in user or no profile, the coroutine just ends and leaves the list
            // unchanged, which means empty on first load.
            val authId = userRepository.getCurrentUserId() ?: return@launch
            val userProfile = userRepository.getProfile(authId) ?: return@launch
            // Each emitted list replaces the stored value as a whole. Collection runs until the
            // flow completes or the view model scope is cleared.
            remoteRewardRepository.getRewardsForParent(userProfile.id).collect { list ->
                _rewards.value = list
            }
        }
    }

    fun addCustomReward(title: String, description: String, creditsRequired: Int) {
        viewModelScope.launch {
            val authId = userRepository.getCurrentUserId() ?: return@launch
            val userProfile = userRepository.getProfile(authId) ?: return@launch
            // The credit count goes into credits_required, and id is left to its default for a new
            // reward.
            val newReward = RewardDto(
                parentUid = userProfile.id,
                title = title,
                description = description,
                creditsRequired = creditsRequired
            )
            remoteRewardRepository.addReward(newReward)
            loadRewards()
        }
    }

    fun deleteReward(rewardId: String) {
        viewModelScope.launch {
            // Deletion needs only the reward id, so no profile lookup happens here.
            remoteRewardRepository.deleteReward(rewardId)
            loadRewards()
        }
    }

    fun updateReward(rewardId: String, title: String, description: String, creditsRequired: Int) {
        viewModelScope.launch {
            val authId = userRepository.getCurrentUserId() ?: return@launch
            val userProfile = userRepository.getProfile(authId) ?: return@launch
            // Built as a full record from the given fields, with the current profile id as
            // parent_uid.
            val updated = RewardDto(
                id = rewardId,
                parentUid = userProfile.id,
                title = title,
                description = description,
                creditsRequired = creditsRequired
            )
            remoteRewardRepository.updateReward(updated)
            loadRewards()
        }
    }
}
