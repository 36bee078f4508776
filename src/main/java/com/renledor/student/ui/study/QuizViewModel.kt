/*
 * Runs one short quiz for the question file named in the saved state, exposing its progress to the
 * UI as StateFlows. Loading picks up to five MCQ or INTEGER questions, shuffled with a seed kept
 * in a session row, so a resumed quiz gets back its index, score, elapsed time and seed. The
 * expected call order is selectOption, then submitAnswer, then nextQuestion. Submitting scores the
 * answer, awards credits or records a mistake, and updates an Elo-style rating and a cognitive
 * load report. A one-second timer counts elapsed time and broadcasts progress every five seconds
 * until the quiz finishes.
 */
package com.renledor.student.ui.study

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renledor.core.common.ai.CognitiveLoadPredictor
import com.renledor.core.common.ai.FocusAIOrchestrator
import com.renledor.database.dao.RenleDorDao
import com.renledor.database.entity.MistakeEntity
import com.renledor.database.entity.QuestionReportEntity
import com.renledor.database.entity.QuizSessionEntity
import com.renledor.database.manager.SettingsManager
import com.renledor.network.data.ProfileDto
import com.renledor.network.data.UserRepository
import com.renledor.network.data.notifications.NotificationRepository
import com.renledor.student.data.repository.QuizRepository
import com.renledor.restriction.data.Question
import com.renledor.student.domain.model.QuizData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.math.exp
import kotlin.math.roundToLong
import kotlin.random.Random

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class QuizViewModel @Inject constructor(
    private val repository: QuizRepository,
    private val coreRepository: com.renledor.core.common.data.QuizRepository,
    private val settingsManager: SettingsManager,
    private val dao: RenleDorDao,
    private val userRepository: UserRepository,
    private val notificationRepository: NotificationRepository,
    private val focusAIOrchestrator: FocusAIOrchestrator,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Key for the stored session and part of the ids of mistake and report rows.
     */
    private val filename: String = savedStateHandle["filename"] ?: ""

    private val _quizData = MutableStateFlow<QuizData?>(null)
    val quizData: StateFlow<QuizData?> = _quizData.asStateFlow()

    private val _currentQuestionIndex = MutableStateFlow(0)
    val currentQuestionIndex: StateFlow<Int> = _currentQuestionIndex.asStateFlow()

    private val _score = MutableStateFlow(0)
    val score: StateFlow<Int> = _score.asStateFlow()

    private val _isFinished = MutableStateFlow(false)
    val isFinished: StateFlow<Boolean> = _isFinished.asStateFlow()

    private val _selectedOption = MutableStateFlow<String?>(null)
    val selectedOption: StateFlow<String?> = _selectedOption.asStateFlow()

    private val _selectedOptions = MutableStateFlow<Set<String>>(emptySet())
    val selectedOptions: StateFlow<Set<String>> = _selectedOptions.asStateFlow()

    private val _isAnswerSubmitted = MutableStateFlow(false)
    val isAnswerSubmitted: StateFlow<Boolean> = _isAnswerSubmitted.asStateFlow()

    /**
     * Seeds the shuffle at loading and is saved with each session row, so a restored session
     * shuffles with the same seed.
     */
    private var currentSeed: Long = 0L
    /**
     * Seconds counted by the timer loop, saved with the session and restored on reload.
     */
    private var elapsedTime: Long = 0L

    /**
     * Grows by one sample per submitted answer and is held only in memory, so after a resume the
     * cognitive report covers only answers given since then.
     */
    private val responseTelemetry = mutableListOf<CognitiveLoadPredictor.QuizResponseSample>()
    /**
     * Reset only when moving to the next question, so the first question's time also counts the
     * time spent loading.
     */
    private var questionStartTimeMs = System.currentTimeMillis()

    /**
     * Starts at 1400 in every new instance because it is never saved with the session.
     */
    private val _studentElo = MutableStateFlow(1400.0)
    val studentElo: StateFlow<Double> = _studentElo.asStateFlow()

    private val _cognitiveReport = MutableStateFlow<CognitiveLoadPredictor.CognitiveLoadReport?>(null)
    val cognitiveReport: StateFlow<CognitiveLoadPredictor.CognitiveLoadReport?> = _cognitiveReport.asStateFlow()

    /**
     * Kept active for five seconds after the last collector stops, so a brief UI rebind does not
     * restart the profile stream.
     */
    val profile: StateFlow<ProfileDto?> = userRepository.getCurrentProfile()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Both jobs start at once, so the timer can tick before the questions arrive; broadcasts are
     * skipped while no current question exists.
     */
    init {
        loadQuiz()
        startTimerAndBroadcast()
    }

    private fun loadQuiz() {
        viewModelScope.launch {
            val allSubjectPrefixes = listOf("jee", "neet", "ca_foundation", "clat", "cuet", "ioqm", "nmtc", "class_10_boards", "class_12_boards")
            // The prefix match decides both the repository lookup and the folder used to resolve
            // the chapter title.
            val isCompetitive = allSubjectPrefixes.any { filename.startsWith(it) }
            
            val data = repository.getQuizData(filename, isCompetitive)
            if (data != null) {
                val folder = if (isCompetitive) "competitive_questions" else "questions"
                val chapter = coreRepository.getChapterTitle("$folder/$filename")
                
                // A stored session restores seed, index, score and time; otherwise a clock-based
                // seed is chosen and a row with index 0 and score 0 is written.
                val session = dao.getQuizSession(filename)
                if (session != null) {
                    currentSeed = session.questionsSeed
                    _currentQuestionIndex.value = session.currentQuestionIndex
                    _score.value = session.score
                    elapsedTime = session.elapsedTime
                } else {
                    currentSeed = System.currentTimeMillis()
                    dao.insertQuizSession(QuizSessionEntity(filename, 0, 0, currentSeed, 0L))
                }
                
                // Yields fewer than five questions when fewer qualify; an empty list leaves no
                // current question, and nextQuestion then finishes at once.
                val shuffledQuestions = data.questions
                    .filter { it.type == "MCQ" || it.type == "INTEGER" }
                    .shuffled(Random(currentSeed))
                    .take(5)
                _quizData.value = data.copy(
                    chapter = chapter,
                    questions = shuffledQuestions
                )
            } else {
                // A failed load leaves quizData null.
                _quizData.value = null
            }
        }
    }
    
    private fun saveSession() {
        viewModelScope.launch {
            dao.insertQuizSession(
                QuizSessionEntity(
                    filename = filename,
                    currentQuestionIndex = _currentQuestionIndex.value,
                    score = _score.value,
                    questionsSeed = currentSeed,
                    elapsedTime = elapsedTime
                )
            )
        }
    }

    private fun startTimerAndBroadcast() {
        viewModelScope.launch {
            // Without a user id the whole loop is skipped, so elapsed time does not grow and
            // nothing is broadcast.
            val userId = userRepository.getCurrentUserId() ?: return@launch
            // Exits on the first tick after the quiz finishes; it also stops when viewModelScope
            // is cancelled.
            while (!_isFinished.value) {
                delay(1000)
                elapsedTime++
                
                // Broadcast progress every 5 seconds
                if (elapsedTime % 5L == 0L) {
                    val q = getCurrentQuestion()
                    if (q != null) {
                        val index = _currentQuestionIndex.value
                        val totalQ = _quizData.value?.questions?.size ?: 1
                        
                        val remainingQ = totalQ - index
                        // The average seconds per answered question are capped at 10, then
                        // multiplied by the questions left. For example, at index 2 with 50 s
                        // elapsed out of 5 questions, the cap gives 10 s, so 3 × 10 = 30. At index
                        // 0 the estimate is 120 s per question.
                        val estimatedTime = (remainingQ * if (index > 0) (elapsedTime / index).coerceAtMost(10L) else 120L).toInt()

                        notificationRepository.broadcastQuizProgress(
                            studentId = userId,
                            currentQuestionText = q.questionText,
                            etaSeconds = estimatedTime,
                            questionIndex = index
                        )
                    }
                }
            }
        }
    }

    /**
     * Null while the data is still loading, after a failed load, or when the index is outside the
     * list.
     */
    fun getCurrentQuestion(): Question? = _quizData.value?.questions?.getOrNull(_currentQuestionIndex.value)

    fun nextQuestion() {
        // Advances only when a question remains after the current one. On the last question, or on
        // an empty list, it marks the quiz finished and deletes the session, so the next open
        // starts with a new seed.
        if (_currentQuestionIndex.value < (_quizData.value?.questions?.size ?: 0) - 1) {
            _currentQuestionIndex.value++
            _selectedOption.value = null
            _selectedOptions.value = emptySet()
            _isAnswerSubmitted.value = false
            questionStartTimeMs = System.currentTimeMillis()
            saveSession()
        } else {
            _isFinished.value = true
            viewModelScope.launch {
                dao.deleteQuizSession(filename)
            }
        }
    }

    fun selectOption(option: String) {
        // Selection is frozen once the answer is submitted, and it is ignored when no question is
        // loaded.
        if (!_isAnswerSubmitted.value) {
            getCurrentQuestion() ?: return
            _selectedOption.value = option
        }
    }

    fun submitAnswer() {
        if (_isAnswerSubmitted.value) return
        val question = getCurrentQuestion() ?: return
        val correctAnswer = question.correctAnswer?.trim() ?: ""
        val userAnswer = _selectedOption.value?.trim() ?: ""
        // Both sides are trimmed and compared case-insensitively, so " b " matches "B".
        val isCorrect = userAnswer.equals(correctAnswer, ignoreCase = true)
        
        if (isCorrect) {
            // A correct answer adds 10 focus credits, then reads back the new total and syncs it
            // to the user repository; sync errors are only logged.
            _score.value++
            viewModelScope.launch {
                settingsManager.addFocusCredits(10)
                try {
                    val updatedCredits = settingsManager.focusCredits.first()
                    userRepository.updateFocusCredits(updatedCredits)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            viewModelScope.launch {
                try {
                    // Same id format as question reports, so one question in one file always maps
                    // to the same id.
                    val id = "${question.questionText.hashCode()}_$filename"
                    // Options are stored as one string joined by " | ".
                    val options = question.options?.joinToString(" | ") ?: ""
                    val subj = _quizData.value?.subject ?: "General"
                    val chap = _quizData.value?.chapter ?: filename
                    
                    dao.insertMistake(
                        MistakeEntity(
                            questionId = id,
                            questionText = question.questionText,
                            optionsJson = options,
                            correctAnswer = correctAnswer,
                            userSelectedAnswer = userAnswer,
                            explanation = question.explanation ?: "",
                            subject = subj,
                            chapter = chap
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        
        // Local on-device mastery rating calculation
        val responseTimeSec = maxOf(1.0, (System.currentTimeMillis() - questionStartTimeMs) / 1000.0)
        val targetCorrectness = if (isCorrect) 1.0 else 0.0
        
        // Estimation threshold values based on type designation
        val rawDifficulty = if (question.type == "INTEGER") "Hard" else "Medium"
        val questionElo = when (rawDifficulty.lowercase()) {
            "foundation", "easy", "recall" -> 1000.0
            "jee main", "hard", "neet", "application" -> 1750.0
            "jee advanced", "expert", "olympiad", "analytical" -> 2150.0
            else -> 1400.0
        }
        // A correct answer under 27 s scales the change by 40 and a wrong answer over 67.5 s by
        // 36.8; every other case uses 32.
        val speedAccuracyMult = when {
            targetCorrectness == 1.0 && responseTimeSec < 27.0 -> 40.0
            targetCorrectness == 0.0 && responseTimeSec > 67.5 -> 36.8
            else -> 32.0
        }
        
        val currentElo = _studentElo.value
        // A logistic curve with natural exp and scale 400. For example, 1400 against 1750 gives
        // 1/(1+e^0.875) ≈ 0.294. A correct answer in 20 s then adds (1−0.294)×40 = 28.24, giving
        // 1428.2 after rounding.
        val expectedProb = 1.0 / (1.0 + exp(-(currentElo - questionElo) / 400.0))
        val expectedProbRounded = (expectedProb * 1000.0).roundToLong() / 1000.0
        val eloDelta = (targetCorrectness - expectedProbRounded) * speedAccuracyMult
        // The rating is clamped to 600–3000 and then rounded to one decimal place.
        val updatedElo = (currentElo + eloDelta).coerceIn(600.0, 3000.0)
        _studentElo.value = ((updatedElo * 10.0).roundToLong() / 10.0)

        // Collect telemetry response sample
        responseTelemetry.add(
            CognitiveLoadPredictor.QuizResponseSample(
                isCorrect = isCorrect,
                timeSec = responseTimeSec,
                questionElo = questionElo
            )
        )
        
        // Estimate time spent in session so far
        val sessionMins = (elapsedTime / 60).toInt() + 1
        // Rebuilt from all samples collected so far on every submission.
        _cognitiveReport.value = CognitiveLoadPredictor.buildReport(
            responses = responseTelemetry,
            sessionDurationMins = sessionMins
        )
        
        // Set last; it blocks a second submission and further selection changes. The save then
        // stores the new score before the index advances.
        _isAnswerSubmitted.value = true
        saveSession()
    }

    /**
     * Stores a report with the same id scheme as mistakes and timestamps it now. Subject and
     * chapter fall back as for mistakes, and errors are only logged.
     */
    fun submitQuestionReport(questionText: String, selectedOption: String?, correctAnswer: String?, reason: String, comments: String) {
        viewModelScope.launch {
            try {
                val id = "${questionText.hashCode()}_$filename"
                val subj = _quizData.value?.subject ?: "General"
                val chap = _quizData.value?.chapter ?: filename
                dao.insertQuestionReport(
                    QuestionReportEntity(
                        questionId = id,
                        questionText = questionText,
                        selectedOption = selectedOption,
                        correctAnswer = correctAnswer,
                        reportReason = reason,
                        additionalComments = comments,
                        subject = subj,
                        chapter = chap,
                        timestamp = System.currentTimeMillis()
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
