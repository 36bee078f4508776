/*
 * Gathers recent activity for a parent's linked children and turns it into a score from 0 to 100.
 * loadAnalytics resolves the current user, reads local study sessions and the local quiz count,
 * sums remote daily stats per child, then merges local and remote figures and publishes one
 * ParentAnalyticsState. Each call launches its own coroutine writing the same state flow.
 */
package com.renledor.parent.ui.analytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.database.dao.RenleDorDao
import com.renledor.database.entity.StudyHoursEntity
import com.renledor.network.data.LinkRepository
import com.renledor.network.data.RemoteWellbeingRepository
import com.renledor.network.data.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ParentAnalyticsViewModel @Inject constructor(
    private val linkRepository: LinkRepository,
    private val userRepository: UserRepository,
    private val remoteWellbeingRepository: RemoteWellbeingRepository,
    private val dao: RenleDorDao
) : ViewModel() {

    /**
     * Starts in the loading state with a full score of 100, shown until the first load finishes.
     */
    private val _state = MutableStateFlow(
        ParentAnalyticsState(
            isLoading = true,
            totalFocusHours = 0,
            totalQuizzes = 0,
            totalUnlocks = 0,
            totalBlocked = 0,
            score = 100
        )
    )
    val state: StateFlow<ParentAnalyticsState> = _state.asStateFlow()

    init {
        // The first load runs with no childId, so it covers every linked child.
        loadAnalytics()
    }

    private fun calculateScore(minutes: Int, quizzes: Int, unlocks: Int, blocked: Int): Int {
        // Hours are whole before doubling, so 119 minutes earn 2 points. Example: 300 minutes, 4
        // quizzes, 10 unlocks, 2 blocked gives 20 + 10 - 20 + 6 = 16.
        var score = quizzes * 5 + minOf(minutes / 60 * 2, 100)
        score -= unlocks * 2
        score += blocked * 3
        return score.coerceIn(0, 100)
    }

    fun loadAnalytics(childId: String? = null) {
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true)

            // Without a signed-in user, loading stops and the previous totals stay in place.
            val uid = userRepository.getCurrentUserId() ?: run {
                _state.value = _state.value.copy(isLoading = false)
                return@launch
            }

            val allLinked = linkRepository.getLinkedChildren(uid)
            // A childId that matches no linked child leaves the list empty, so remote totals stay
            // zero.
            val targetChildren = if (childId != null) allLinked.filter { it.id == childId } else allLinked

            val sevenDaysAgo = LocalDate.now().minusDays(7)
            val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd")

            var totalFocusMinutes = 0
            var totalQuizzes = 0
            var totalUnlocks = 0
            var totalBlocked = 0

            // 1. Fetch local data
            val allLocalStudySessions = try {
                // A failing local read falls back to no sessions, or to 0 for the quiz count, so
                // remote data can still produce a result.
                dao.getStudyHours()
            } catch (e: Exception) {
                emptyList<StudyHoursEntity>()
            }

            val allLocalQuizzes = try {
                dao.getQuizCount()
            } catch (e: Exception) {
                0
            }

            // 2. Fetch remote data
            for (child in targetChildren) {
                val stats = remoteWellbeingRepository.getWellbeingStats(child.id)
                for (dto in stats) {
                    try {
                        val dailyDate = LocalDate.parse(dto.dateRecorded, dtf)
                        // The cutoff date itself is kept; a row whose date fails to parse is
                        // logged and skipped without stopping the loop.
                        if (!dailyDate.isBefore(sevenDaysAgo)) {
                            totalFocusMinutes += dto.focusHoursMinutes
                            totalQuizzes += dto.quizzesPassed
                            totalUnlocks += dto.appUnlocks
                            totalBlocked += dto.blockedResisted
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // 3. Local focus time from the last 7 days
            val sevenDaysAgoMillis = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000L)
            val recentLocalSessions = allLocalStudySessions.filter { it.startTime >= sevenDaysAgoMillis }
            val localFocusMinutes = recentLocalSessions.sumOf {
                // A session whose end precedes its start counts as zero, so it cannot lower the
                // total.
                val durationMs = (it.endTime - it.startTime).toInt().coerceAtLeast(0)
                durationMs
            } / 60000

            // Take the larger of the local and remote totals
            val combinedFocusMinutes = max(totalFocusMinutes, localFocusMinutes)
            // Sources are not added; whichever total is larger wins. The local quiz count is taken
            // as returned, with no date filter.
            val combinedQuizzes = max(totalQuizzes, allLocalQuizzes)

            val finalScore = calculateScore(
                combinedFocusMinutes,
                combinedQuizzes,
                totalUnlocks,
                totalBlocked
            )

            // Hours are whole, so 150 combined minutes show as 2.
            _state.value = ParentAnalyticsState(
                isLoading = false,
                totalFocusHours = combinedFocusMinutes / 60,
                totalQuizzes = combinedQuizzes,
                totalUnlocks = totalUnlocks,
                totalBlocked = totalBlocked,
                score = finalScore
            )
        }
    }
}
