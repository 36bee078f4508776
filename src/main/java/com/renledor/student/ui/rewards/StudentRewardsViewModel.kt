/*
 * Exposes the stored focus-credit balance and custom rewards as StateFlows, and redeems rewards by
 * spending credits. Both flows start at 0 and an empty list, and stay shared for 5 seconds after
 * the last subscriber leaves. A redemption spends credits, then syncs the new balance to the user
 * repository. For time-based titles it also records an unlock session covering every package, then
 * reports the result on the main thread.
 */
package com.renledor.student.ui.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.database.dao.RenleDorDao
import com.renledor.database.entity.CustomRewardEntity
import com.renledor.database.entity.UnlockSessionEntity
import com.renledor.database.manager.SettingsManager
import com.renledor.network.data.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class StudentRewardsViewModel @Inject constructor(
    private val settingsManager: SettingsManager,
    private val renleDorDao: RenleDorDao,
    private val userRepository: UserRepository
) : ViewModel() {

    val focusCredits: StateFlow<Int> = settingsManager.focusCredits.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)
    val customRewards: StateFlow<List<CustomRewardEntity>> = renleDorDao.getCustomRewards().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * If spending fails, this method does nothing else; onResult runs on the main dispatcher in
     * both cases.
     */
    fun redeemReward(title: String, cost: Int, onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            // Attempt to spend credits
            if (settingsManager.spendFocusCredits(cost)) {
                // Push the new credit balance to the user repository
                val newBalance = settingsManager.focusCredits.first()
                userRepository.updateFocusCredits(newBalance)
                
                // Time-based rewards open a global unlock session
                if (title.contains("Access", ignoreCase = true) || 
                    title.contains("Gaming", ignoreCase = true) || 
                    title.contains("YouTube", ignoreCase = true) || 
                    title.contains("Min", ignoreCase = true) || 
                    title.contains("Hour", ignoreCase = true)) {
                    // "Hour" is checked first and multiplies the first number by 60, so "2 Hour
                    // Gaming" gives 120 and "1 Hour 30 Min" gives 60. "45 Min YouTube" gives 45.
                    // Titles with no number, or matched only by Access, Gaming or YouTube, get 30
                    // minutes.
                    val durationMinutes = when {
                        title.contains("Hour", ignoreCase = true) -> (Regex("""\d+""").find(title)?.value?.toLongOrNull() ?: 1) * 60
                        title.contains("Min", ignoreCase = true) -> Regex("""\d+""").find(title)?.value?.toLongOrNull() ?: 30
                        else -> 30L // default duration in minutes
                    }
                    val now = System.currentTimeMillis()
                    // The expiry is durationMinutes after now in milliseconds, so 30 minutes adds
                    // 1,800,000 ms.
                    renleDorDao.insertUnlockSession(
                        UnlockSessionEntity(
                            packageName = "*GLOBAL*",
                            unlockTime = now,
                            expiryTime = now + (durationMinutes * 60 * 1000),
                            creditsUsed = cost
                        )
                    )
                }
                withContext(Dispatchers.Main) { onResult(true) }
            } else {
                withContext(Dispatchers.Main) { onResult(false) }
            }
        }
    }
}
