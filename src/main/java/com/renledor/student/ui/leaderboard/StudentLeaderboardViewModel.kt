/*
 * Builds a ranked leaderboard from stored scores, the current user's live streak, study minutes
 * and credits, and the selected category. Any emission from these sources recomputes the whole
 * list. The user's own row is patched with local values, each row gets display text and a sort key
 * for the category, and the list is ordered highest first. The UI reads leaderboard and
 * selectedCategory and changes the category through selectCategory.
 */
package com.renledor.student.ui.leaderboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.database.dao.RenleDorDao
import com.renledor.database.manager.SettingsManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class StudentLeaderboardViewModel @Inject constructor(
    private val dao: RenleDorDao,
    private val settingsManager: SettingsManager
) : ViewModel() {

    /**
     * Starts on CREDITS, and combine reuses the latest values of the other sources, so a category
     * change re-ranks the rows at once.
     */
    private val _selectedCategory = MutableStateFlow(LeaderboardCategory.CREDITS)
    val selectedCategory: StateFlow<LeaderboardCategory> = _selectedCategory.asStateFlow()

    /**
     * Holds an empty list until first collected, and upstream stays active for 5 seconds after the
     * last subscriber leaves, so brief gaps such as configuration changes keep it running.
     */
    val leaderboard: StateFlow<List<RankedUserScore>> = combine(
        dao.getLeaderboardFlow(),
        settingsManager.currentStreak,
        settingsManager.totalStudyTimeMins,
        settingsManager.focusCredits,
        _selectedCategory
    ) { scores, streak, focusMinutes, credits, category ->
        if (scores.isEmpty()) emptyList()
        else {
            // Override the current user's row with live local data
            val adjustedScores = scores.map { row ->
                if (row.isCurrentUser) {
                    // XP is twice the streak plus ten per mastered question, so a streak of 5 with
                    // 3 mastered questions gives 40.
                    row.copy(
                        currentStreak = streak,
                        totalXp = streak * 2 + row.weeklyQuestionsMastered * 10,
                        weeklyFocusMinutes = focusMinutes
                    )
                } else row
            }

            // sortedByDescending is stable, so tied rows keep the DAO's order.
            adjustedScores.map { row ->
                val (display, sortVal) = when (category) {
                    LeaderboardCategory.CREDITS -> {
                        // Other users' credits are estimated as a quarter of their XP with a floor
                        // of 15, so 100 XP gives 25 and 40 XP gives 15.
                        val creditsVal = if (row.isCurrentUser) credits else (row.totalXp / 4).coerceAtLeast(15)
                        "$creditsVal 💎" to creditsVal
                    }
                    LeaderboardCategory.XP -> {
                        "${row.totalXp} XP" to row.totalXp
                    }
                    LeaderboardCategory.FOCUS_TIME -> {
                        val h = row.weeklyFocusMinutes / 60
                        val m = row.weeklyFocusMinutes % 60
                        // For example, 125 minutes shows as 2h 5m and 45 minutes as 45m, while
                        // sorting uses the raw minutes.
                        val str = if (h > 0) "${h}h ${m}m" else "${m}m"
                        str to row.weeklyFocusMinutes
                    }
                    LeaderboardCategory.STREAK -> {
                        "${row.currentStreak} Days 🔥" to row.currentStreak
                    }
                }
                RankedUserScore(row, display, sortVal)
            }.sortedByDescending { it.metricSortValue }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    fun selectCategory(cat: LeaderboardCategory) {
        _selectedCategory.value = cat
    }
}
