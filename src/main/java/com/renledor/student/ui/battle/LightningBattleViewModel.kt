/*
 * Runs a timed quiz battle. On creation it takes questions from three random quiz files, turns
 * multiple-choice, multi-select and integer questions into single-answer battle questions, and
 * uses a fixed pool when fewer than five convert. Each question gets a 15-second countdown, and
 * either an answer or the timeout scores it, locks input and, after 1.2 seconds, moves on or ends
 * the game. The end of the game turns the score and correct count into focus credits and
 * leaderboard XP. All screen state lives in one StateFlow changed through copy, and timerJob holds
 * the one running countdown.
 */
package com.renledor.student.ui.battle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.core.common.data.QuizRepository
import com.renledor.core.common.domain.models.Question
import com.renledor.database.dao.RenleDorDao
import com.renledor.database.manager.SettingsManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LightningBattleViewModel @Inject constructor(
    private val quizRepository: QuizRepository,
    private val settingsManager: SettingsManager,
    private val dao: RenleDorDao
) : ViewModel() {

    /**
     * Replaced outright when questions load; after that it changes only through update and copy,
     * so fields not named in a copy keep their values.
     */
    private val _state = MutableStateFlow(BattleUiState())
    val state: StateFlow<BattleUiState> = _state.asStateFlow()

    /**
     * startTimer cancels this before launching a new one, so two countdowns never write
     * timeLeftSeconds at once.
     */
    private var timerJob: Job? = null

    init {
        loadBattleQuestions()
    }

    private fun loadBattleQuestions() {
        viewModelScope.launch {
            try {
                // take(3) returns fewer subjects if fewer files exist, so the real-question pool
                // may be small or empty.
                val subjects = quizRepository.getAllQuizFiles(null).shuffled().take(3)
                val allRealQuestions = mutableListOf<Question>()
                for (sub in subjects) {
                    val qs = quizRepository.getQuestionsFromFile(sub)
                    allRealQuestions.addAll(qs)
                }

                // Unusable questions map to null and drop out. Descriptive questions are always
                // dropped because they have no fixed answer to match.
                val formatted = allRealQuestions.mapNotNull { q ->
                    when (q) {
                        is Question.MCQ -> {
                            if (q.correctAnswer.isNotBlank() && q.options.isNotEmpty()) {
                                BattleQuestion(
                                    question = q.question,
                                    options = q.options.shuffled(),
                                    correctAnswer = q.correctAnswer
                                )
                            } else null
                        }
                        is Question.MSQ -> {
                            // Only the first correct answer is kept and the other correct options
                            // are dropped, so a multi-select question becomes single-choice.
                            val correct = q.correctAnswers.firstOrNull() ?: ""
                            if (correct.isNotBlank() && q.options.isNotEmpty()) {
                                BattleQuestion(
                                    question = q.question,
                                    options = q.options.filter { it == correct || it !in q.correctAnswers }.shuffled(),
                                    correctAnswer = correct
                                )
                            } else null
                        }
                        is Question.IntegerType -> {
                            if (q.correctAnswer.isNotBlank()) {
                                val correctVal = q.correctAnswer.toIntOrNull()
                                // Builds three nearby numbers as wrong options. A correct answer
                                // of "7" gives 8, 6 and 9. A non-numeric answer falls back to "1",
                                // "0" and "4". distinct removes any repeats before shuffling.
                                val distractors = arrayOf(
                                    (correctVal?.plus(1) ?: 1).toString(),
                                    (correctVal?.minus(1) ?: 0).toString(),
                                    (correctVal?.plus(2) ?: 4).toString()
                                ).toList()
                                BattleQuestion(
                                    question = q.question,
                                    options = (distractors + listOf(q.correctAnswer)).distinct().shuffled(),
                                    correctAnswer = q.correctAnswer
                                )
                            } else null
                        }
                        is Question.Descriptive -> null
                    }
                }.shuffled().take(5)

                // Any count under five discards all real questions, even four valid ones, and
                // takes five from the ten fixed ones. These calls pass arguments by position, in a
                // different order from the named calls above.
                val finalQuestions = if (formatted.isEmpty() || formatted.size < 5) {
                    listOf(
                        BattleQuestion("What is the SI unit of electric current?", "Ampere", "Physics", listOf("Ampere", "Volt", "Ohm", "Watt").shuffled()),
                        BattleQuestion("Which organelle is known as the powerhouse of the cell?", "Mitochondria", "Biology", listOf("Mitochondria", "Ribosome", "Nucleus", "Golgi apparatus").shuffled()),
                        BattleQuestion("What is the chemical formula for table salt?", "NaCl", "Chemistry", listOf("NaCl", "KCl", "CaCO3", "H2O").shuffled()),
                        BattleQuestion("If 2x + 5 = 15, what is the value of x?", "5", "Maths", listOf("5", "4", "6", "10").shuffled()),
                        BattleQuestion("Which gas is essential for photosynthesis in plants?", "Carbon Dioxide", "Biology", listOf("Carbon Dioxide", "Oxygen", "Nitrogen", "Hydrogen").shuffled()),
                        BattleQuestion("What is the acceleration due to gravity on Earth's surface (approx)?", "9.8 m/s²", "Physics", listOf("9.8 m/s²", "10.8 m/s²", "8.9 m/s²", "9.2 m/s²").shuffled()),
                        BattleQuestion("What is the value of pi (π) up to 2 decimal places?", "3.14", "Maths", listOf("3.14", "3.12", "3.16", "3.41").shuffled()),
                        BattleQuestion("What is the chemical symbol for Gold?", "Au", "Chemistry", listOf("Au", "Ag", "Fe", "Cu").shuffled()),
                        BattleQuestion("Which planet is known as the Red Planet?", "Mars", "Astronomy", listOf("Mars", "Jupiter", "Venus", "Saturn").shuffled()),
                        BattleQuestion("What type of bond is formed by sharing of electrons?", "Covalent Bond", "Chemistry", listOf("Covalent Bond", "Ionic Bond", "Hydrogen Bond", "Metallic Bond").shuffled())
                    ).shuffled().take(5)
                } else formatted

                // A fresh BattleUiState is built, so every field other than questions takes its
                // default value.
                _state.value = BattleUiState(
                    questions = finalQuestions
                )
                // The countdown starts only after questions are in state, so the first tick
                // applies to question one.
                startTimer()
            } catch (e: Exception) {
                // On failure the state stays at its initial value with no questions, and no timer
                // starts.
                e.printStackTrace()
            }
        }
    }

    private fun startTimer() {
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            // Sends 16 values, 15 down to 0, and waits one second after each one except 0, so a
            // question lasts about 15 seconds.
            for (i in 15 downTo 0) {
                _state.update { it.copy(timeLeftSeconds = i) }
                if (i == 0) {
                    // submitAnswer cancels this same job, so break ends the loop right away.
                    onTimeExpired()
                    break
                }
                delay(1000L)
            }
        }
    }

    private fun onTimeExpired() {
        // Guards against scoring twice when the timer reaches zero just after the user submits.
        if (!_state.value.isAnswerSubmitted) {
            submitAnswer("")
        }
    }

    /**
     * Only records the highlighted choice. Scoring happens solely in submitAnswer.
     */
    fun selectOption(option: String) {
        if (_state.value.isAnswerSubmitted) return
        _state.update { it.copy(selectedOption = option) }
    }

    fun submitAnswer(chosenOption: String) {
        if (_state.value.isAnswerSubmitted) return
        timerJob?.cancel()

        // With no question at the index it returns without locking the answer, though the timer is
        // already cancelled.
        val currentQ = _state.value.questions.getOrNull(_state.value.currentIndex) ?: return
        // A blank choice, as sent on timeout, is always wrong. Otherwise both sides are trimmed
        // and compared without regard to case.
        val isCorrect = chosenOption.trim().isNotEmpty() && currentQ.correctAnswer.trim().isNotEmpty() && chosenOption.trim().equals(currentQ.correctAnswer.trim(), ignoreCase = true)

        // Any wrong answer or timeout resets the streak to zero.
        val newStreak = if (isCorrect) _state.value.streak + 1 else 0
        var newCorrectCount = _state.value.correctCount
        if (isCorrect) newCorrectCount++

        // Score calculation: streak multiplier plus a bonus for time left
        var scoreDelta = 0
        if (isCorrect) {
            val baseScore = 10
            // Example: a third answer in a row with 12 seconds left gives a multiplier of 2.0, so
            // 10 × 2.0 = 20, plus a bonus of 8 = 28. A second answer in a row with 7 seconds left
            // gives 15 + 4 = 19.
            val multiplier = when {
                newStreak >= 4 -> 2.5
                newStreak >= 3 -> 2.0
                newStreak >= 2 -> 1.5
                else -> 1.0
            }
            // Reads the last second the cancelled timer sent, which is the time left when the user
            // answered.
            val timeBonus = if (_state.value.timeLeftSeconds >= 10) 8 else if (_state.value.timeLeftSeconds >= 6) 4 else 0
            scoreDelta = (baseScore * multiplier).toInt() + timeBonus
        }

        _state.update {
            it.copy(
                selectedOption = chosenOption,
                isAnswerSubmitted = true,
                score = it.score + scoreDelta,
                streak = newStreak,
                correctCount = newCorrectCount
            )
        }

        // The pause lets the UI show the result before the next question replaces it.
        viewModelScope.launch {
            delay(1200L)
            advanceToNext()
        }
    }

    private fun advanceToNext() {
        val nextIndex = _state.value.currentIndex + 1
        if (nextIndex >= _state.value.questions.size) {
            finishGame()
        } else {
            // timeLeftSeconds is reset here so the UI never shows the old question's remaining
            // time before the first tick.
            _state.update {
                it.copy(
                    currentIndex = nextIndex,
                    selectedOption = null,
                    isAnswerSubmitted = false,
                    timeLeftSeconds = 15
                )
            }
            startTimer()
        }
    }

    private fun finishGame() {
        timerJob?.cancel()
        val finalScore = _state.value.score
        val correctAnswers = _state.value.correctCount
        // A floor of 1 keeps the perfect-run check from matching an empty game.
        val totalQuestions = _state.value.questions.size.coerceAtLeast(1)

        // Credits reward calculation
        var earnedCredits = 0
        var earnedXp = 0
        // A game with no correct answers earns no credits and no XP.
        if (correctAnswers != 0 && finalScore != 0) {
            val baseCredits = correctAnswers * 4
            val perfectBonus = if (correctAnswers == totalQuestions) 1.5 else 1.0
            // Integer division is applied first. Example: 5 of 5 correct with a score of 120 gives
            // (8 + 20) × 1.5 = 42, clamped to 35. Three correct with a score of 45 gives 15
            // credits and 30 + 90 + 15 = 135 XP.
            earnedCredits = (((finalScore / 15) + baseCredits) * perfectBonus).toInt().coerceIn(4, 35)

            // Give XP to leaderboard
            earnedXp = (correctAnswers * 10) + (finalScore * 2) + 15
        }

        // Saving runs in the background, so the game-over state below is set before these writes
        // finish.
        viewModelScope.launch {
            if (earnedCredits > 0) {
                settingsManager.addFocusCredits(earnedCredits)
            }
            if (earnedXp > 0 || correctAnswers > 0) {
                val currentScore = dao.getCurrentUserLeaderboardScore()
                // XP and mastered questions are added only to an existing leaderboard row; if
                // there is none, nothing is written.
                if (currentScore != null) {
                    dao.insertOrUpdateLeaderboardScore(
                        currentScore.copy(
                            totalXp = currentScore.totalXp + earnedXp,
                            weeklyQuestionsMastered = currentScore.weeklyQuestionsMastered + correctAnswers
                        )
                    )
                }
            }
        }

        _state.update {
            it.copy(
                isGameOver = true,
                creditsEarned = earnedCredits,
                totalXpEarned = earnedXp
            )
        }
    }

    /**
     * Stops the countdown when the screen's ViewModel is cleared; viewModelScope cancels its other
     * coroutines as well.
     */
    override fun onCleared() {
        super.onCleared()
        timerJob?.cancel()
    }
}
