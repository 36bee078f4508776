/*
 * Runs the screen shown when a restricted app is blocked. One GateUiState flow is observed by the
 * UI and moved between gate states. initialize stores the package and reason, then compares the
 * credit balance with the app's cost to choose between a credit unlock and a block screen that
 * matches the reason. From there the user can spend credits on a timed unlock session, pick a
 * chapter and answer a short quiz, or file a quick pass request that is stored and then polled.
 * Every step writes to the shared _state, so later steps read values such as packageName and
 * creditsRequired that earlier steps stored.
 */
package com.renledor.restriction.gate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.core.common.data.QuizRepository
import com.renledor.core.common.domain.models.EvaluationResult
import com.renledor.database.dao.RenleDorDao
import com.renledor.database.entity.QuickPassRequestEntity
import com.renledor.database.entity.RestrictedAppEntity
import com.renledor.database.entity.UnlockSessionEntity
import com.renledor.database.manager.SettingsManager
import com.renledor.network.data.AiGradingRepository
import com.renledor.restriction.manager.CurfewManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Hilt supplies every constructor dependency. The internal ones can be reached by other code in
 * the same module.
 */
@HiltViewModel
class RestrictionGateViewModel @Inject constructor(
    internal val dao: RenleDorDao,
    internal val quizRepository: QuizRepository,
    internal val settingsManager: SettingsManager,
    private val aiGradingRepository: AiGradingRepository,
    internal val curfewManager: CurfewManager
) : ViewModel() {

    /**
     * This is internal and mutable, so code elsewhere in the module can also change it; state is
     * the read-only view the UI collects.
     */
    internal val _state = MutableStateFlow(GateUiState())
    val state: StateFlow<GateUiState> = _state.asStateFlow()

    /**
     * Only one quick pass request is observed at a time: requestQuickPass and cancelQuickPass
     * cancel the previous job before doing anything else.
     */
    private var quickPassObserverJob: Job? = null

    suspend fun evaluateDescriptiveAnswer(
        question: String,
        answer: String,
        keywords: List<String>
    ): EvaluationResult {
        // Exceptions from the grading call are not caught here and reach the caller; on success
        // each field is copied into the domain EvaluationResult.
        val result = aiGradingRepository.evaluateDescriptiveAnswer(question, answer, keywords)
        return EvaluationResult(
            isCorrect = result.isCorrect,
            marksAwarded = result.marksAwarded,
            totalMarks = result.totalMarks,
            improvementFeedback = result.improvementFeedback
        )
    }

    fun initialize(packageName: String, reason: String) {
        // LOADING is set at once, before any reads, and stays on screen until
        // updateCreditsSilently picks a state; if the restricted-app lookup throws, the gate stays
        // in LOADING.
        _state.value = _state.value.copy(gateState = GateState.LOADING, packageName = packageName, reason = reason)
        viewModelScope.launch(Dispatchers.IO) {
            updateCreditsSilently(packageName, reason)
        }
    }

    private fun updateCreditsSilently(packageName: String, reason: String) {
        viewModelScope.launch {
            try {
                // Each setting read is bounded to one second and falls back to a default value
                val creditsAvailable = try {
                    withTimeout(1000L) { settingsManager.focusCredits.first() }
                } catch (e: Exception) {
                    0
                }
                val app: RestrictedAppEntity? = dao.getRestrictedApp(packageName)
                val socialCost = try {
                    withTimeout(1000L) { settingsManager.socialCreditCost.first() }
                } catch (e: Exception) {
                    10
                }
                val gamingCost = try {
                    withTimeout(1000L) { settingsManager.gamingCreditCost.first() }
                } catch (e: Exception) {
                    15
                }
                // A missing app row or an unknown category is charged the social cost, so with the
                // 10-credit fallback an unknown app costs 10.
                val creditsRequired = when (app?.category) {
                    "Social" -> socialCost
                    "Game" -> gamingCost
                    else -> socialCost
                }
                // creditsRequired is stored before branching, so it is set even when a quiz is
                // already running and the gate state is kept.
                _state.update { it.copy(creditsRequired = creditsRequired) }
                // For example, 20 credits against a Game cost of 15 gives EARN_CREDITS whatever
                // the reason; 12 credits falls through to the reason mapping.
                if (creditsAvailable >= creditsRequired) {
                    _state.value = _state.value.copy(
                        creditsAvailable = creditsAvailable,
                        gateState = GateState.EARN_CREDITS
                    )
                } else if (_state.value.gateState != GateState.CHOOSE_CHAPTER &&
                    _state.value.gateState != GateState.QUIZ_CHALLENGE
                ) {
                    // Both exam mode and the study schedule show the same study-hours block, and
                    // any unrecognised reason offers the credit challenge.
                    val gateState = when (reason) {
                        "DAILY_LIMIT_REACHED" -> GateState.DAILY_LIMIT_EXCEEDED
                        "ACTIVE_EXAM_MODE" -> GateState.STUDY_HOURS_BLOCK
                        "SUBSCRIPTION_EXPIRED" -> GateState.SUBSCRIPTION_EXPIRED
                        "CHALLENGE_REQUIRED" -> GateState.EARN_CREDITS
                        "ACTIVE_STUDY_SCHEDULE" -> GateState.STUDY_HOURS_BLOCK
                        else -> GateState.EARN_CREDITS
                    }
                    _state.value = _state.value.copy(
                        creditsAvailable = creditsAvailable,
                        gateState = gateState
                    )
                } else {
                    // A quiz is in progress, so only the credit count changes
                    _state.value = _state.value.copy(creditsAvailable = creditsAvailable)
                }
            } catch (e: Exception) {
                // Failures leave the current state untouched
            }
        }
    }

    /**
     * Polling stops and the id and status are cleared from the UI state; no database call is made,
     * so the stored request row is left as it was.
     */
    fun cancelQuickPass() {
        quickPassObserverJob?.cancel()
        _state.update { it.copy(quickPassRequestId = null, quickPassStatus = null) }
    }

    fun requestQuickPass(requestedMinutes: Int = 15, reason: String = "") {
        quickPassObserverJob?.cancel()
        quickPassObserverJob = viewModelScope.launch(Dispatchers.IO) {
            // Each call makes a new request with a fresh id; the request from an earlier call is
            // not reused.
            val requestId = UUID.randomUUID().toString()
            val entity = QuickPassRequestEntity(
                id = requestId,
                studentUid = "student_local",
                studentName = "Student",
                packageName = _state.value.packageName,
                appName = _state.value.appName,
                requestedMinutes = requestedMinutes,
                reason = reason,
                status = "PENDING"
            )
            dao.insertQuickPassRequest(entity)
            // If cancelQuickPass ran while the insert was in progress, the job stops here, so the
            // UI is never told about a request that was already written.
            ensureActive()
            
            _state.update { it.copy(quickPassRequestId = requestId, quickPassStatus = "PENDING") }
            
            // Polling runs as a child of quickPassObserverJob on the same IO dispatcher, so
            // cancelling that job also stops the polling.
            launch {
                pollQuickPassRequest(requestId, requestedMinutes)
            }
        }
    }

    fun onChallengeComplete(score: Int, total: Int, onComplete: (Boolean) -> Unit) {
        // Integer division sets the pass mark, so 2 of 5 passes; at least one answer must be
        // right, so 0 of 1 does not pass.
        val passed = score > 0 && score >= (total / 2)
        // The credits and the unlock of a passed challenge are stored by the Boolean overload.
        onChallengeComplete(score, passed, onComplete)
    }

    fun selectChapter(filePath: String) {
        viewModelScope.launch {
            // Three random questions are drawn, or fewer if the file has fewer; repository
            // exceptions are not caught in this coroutine.
            val questions = quizRepository.getQuestionsFromFile(filePath).shuffled().take(3)
            val title = quizRepository.getChapterMetadata(filePath)
            _state.value = _state.value.copy(
                gateState = GateState.QUIZ_CHALLENGE,
                questions = questions, chapterName = title
            )
        }
    }

    fun startChallenge() {
        viewModelScope.launch(Dispatchers.IO) {
            // The class is read with a one-second limit; a timeout, null or non-numeric value
            // becomes null through toIntOrNull before it reaches getAllQuizFiles.
            val studentClassStr = try {
                withTimeout(1000L) { settingsManager.studentClass.first() }
            } catch (e: Exception) {
                null
            }
            try {
                var files = quizRepository.getAllQuizFiles(studentClassStr?.toIntOrNull())
                files = files.shuffled().take(10)
                // Titles are keyed by file path, so the chooser shows at most ten chapters with
                // one entry for each path.
                val fileToTitle = mutableMapOf<String, String>()
                files.forEach { path -> fileToTitle[path] = quizRepository.getChapterMetadata(path) }
                _state.value = _state.value.copy(gateState = GateState.CHOOSE_CHAPTER, availableChapters = fileToTitle)
            } catch (e: Exception) {
                // If listing files or reading titles fails, the gate state is left unchanged.
                e.printStackTrace()
            }
        }
    }

    fun unlockWithCredits(onSuccess: () -> Unit, onFail: () -> Unit) {
        viewModelScope.launch {
            val currentCredits = _state.value.creditsAvailable
            if (currentCredits <= 0) {
                onFail()
                return@launch
            }
            
            // The charge is at least 1 and at most the balance: with 12 credits and a cost of 15,
            // the deduction is 12.
            var deduct = _state.value.creditsRequired
            if (deduct < 1) deduct = 1
            if (currentCredits < deduct) deduct = currentCredits
            
            // A stored rate of 1 or less is replaced by 1.5, so 12 credits give (12 × 1.5).toInt()
            // = 18 minutes, which is 1,080,000 ms.
            val rate = if (_state.value.conversionRate > 1) _state.value.conversionRate.toDouble() else 1.5
            var minutesToGrant = (deduct * rate).toInt()
            if (minutesToGrant < 1) minutesToGrant = 1
            
            val durationMs = minutesToGrant * 60 * 1000L
            val now = System.currentTimeMillis()
            
            // Credits are subtracted first, then the package's sessions are cleaned and the new
            // session is inserted.
            settingsManager.addFocusCredits(-deduct)
            dao.cleanExpiredSessionsForPackage(_state.value.packageName)
            dao.insertUnlockSession(
                UnlockSessionEntity(
                    packageName = _state.value.packageName,
                    unlockTime = now,
                    expiryTime = now + durationMs,
                    creditsUsed = deduct,
                    remainingTimeMs = durationMs
                )
            )
            // The new balance comes from the local subtraction rather than a fresh settings read.
            // Because the deduction never exceeds the balance, the clamp to 0 only guards the
            // arithmetic.
            _state.value = _state.value.copy(
                gateState = GateState.UNLOCKED,
                creditsAvailable = if (currentCredits - deduct < 0) 0 else currentCredits - deduct,
                sessionMinutesGranted = minutesToGrant
            )
            onSuccess()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the quick pass job together with its child polling coroutine.
        quickPassObserverJob?.cancel()
    }
}
