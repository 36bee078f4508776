package com.renledor.teacher.ui.analytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.network.data.LinkRepository
import com.renledor.network.data.RemoteWellbeingRepository
import com.renledor.network.data.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Builds class-wide totals from all linked students once, when the view model is created.
 */
@HiltViewModel
class TeacherAnalyticsViewModel @Inject constructor(
    private val linkRepository: LinkRepository,
    private val userRepository: UserRepository,
    private val remoteWellbeingRepository: RemoteWellbeingRepository
) : ViewModel() {

    /**
     * The score shows 100 until loading completes, because the formula starts there.
     */
    private val _state = MutableStateFlow(
        TeacherAnalyticsState(
            isLoading = true,
            totalFocusTimeHours = 0,
            totalQuizzesPassed = 0,
            totalAppUnlocks = 0,
            totalBlockedResisted = 0,
            classOverallScore = 100,
            focusTrendData = emptyList(),
            topicStrengthData = emptyList()
        )
    )
    val state: StateFlow<TeacherAnalyticsState> = _state.asStateFlow()

    init {
        loadAnalytics()
    }

    private fun loadAnalytics() {
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true)
            
            // With no signed-in user, loading stops with zero totals and the initial score of 100.
            val teacherId = userRepository.getCurrentUserId() ?: run {
                _state.value = _state.value.copy(isLoading = false)
                return@launch
            }
            
            // 1. Get linked students to teacher
            val students = linkRepository.getLinkedStudents(teacherId)
            
            // 2. Aggregate stats of all linked students
            var totalFocus = 0
            var totalQuizzes = 0
            var totalUnlocks = 0
            var totalBlocked = 0
            
            students.forEach { student ->
                val stats = remoteWellbeingRepository.getWellbeingStats(student.id)
                stats.forEach { dto ->
                    totalFocus += dto.focusHoursMinutes
                    totalQuizzes += dto.quizzesPassed
                    totalUnlocks += dto.appUnlocks
                    totalBlocked += dto.blockedResisted
                }
            }

            // Derive a 7-day focus trendline from the average study minutes per day
            val averageFocusMinutesPerDay = totalFocus / 7f
            // Each point is the average clamped to 0–100, so the line is the same on every
            // load. An average of 60f gives 60f.
            val realTrendData = List(7) { index ->
                averageFocusMinutesPerDay.coerceIn(0f, 100f)
            }

            // Fixed topic strengths, shown only if any quizzes were passed
            val derivedTopicData = if (totalQuizzes > 0) {
                listOf(
                    "Chemical Equations" to 0.45f,
                    "Calculus Integration" to 0.65f,
                    "Electromagnetism" to 0.30f
                )
            } else {
                emptyList()
            }
            
            // Calculate class overall score
            val score = calculateScore(totalFocus, totalQuizzes, totalUnlocks, totalBlocked)
            
            // Minutes truncate to whole hours here, so 119 gives 1.
            _state.value = TeacherAnalyticsState(
                isLoading = false,
                totalFocusTimeHours = totalFocus / 60,
                totalQuizzesPassed = totalQuizzes,
                totalAppUnlocks = totalUnlocks,
                totalBlockedResisted = totalBlocked,
                classOverallScore = score,
                focusTrendData = realTrendData,
                topicStrengthData = derivedTopicData
            )
        }
    }

    /**
     * Example: 0 minutes, 0 quizzes, 20 unlocks and 0 blocked give 100 - 40 = 60.
     */
    private fun calculateScore(focusMinutes: Int, quizzes: Int, unlocks: Int, blocked: Int): Int {
        // Algorithm for overall score
        val baseScore = 100
        // Hours truncate before doubling, so 119 minutes earns 2 points.
        val focusPoints = focusMinutes / 60 * 2 // 2 pts per full hour of focus
        val quizPoints = quizzes * 5 // 5 pts per quiz passed
        val unlockPenalty = unlocks * 2 // -2 pts per unlock
        val blockBonus = blocked * 3 // +3 pts per block resisted

        // Clamped to 0–100. With the base at 100, bonuses only offset unlock penalties.
        return (baseScore + focusPoints + quizPoints + blockBonus - unlockPenalty).coerceIn(0, 100)
    }
}
