/*
 * Backs the student study screen. It keeps the subscription tier and the student's class in sync
 * with settings. On each class change it lists that class's quiz asset files, reads their header
 * fields with a streaming JSON reader, fills gaps from the file name, and publishes subjects and
 * chapters for selection. The selected chapter, type label, count and duration feed
 * startConfiguredCustomPractice, which calls startCustomPractice to load, filter and shuffle
 * questions into quizState. finishQuiz turns study mode off, awards focus credits reduced by
 * earlier practice of the same files, then clears the session fields that the start functions set.
 */
package com.renledor.student.ui.study

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.core.common.data.QuizFileMetadata
import com.renledor.core.common.data.QuizRepository
import com.renledor.core.common.domain.models.EvaluationResult
import com.renledor.core.common.domain.models.Question
import com.renledor.database.manager.SettingsManager
import com.renledor.network.data.AiGradingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Every StateFlow here is a read-only view of a private MutableStateFlow, so only this class's
 * methods change screen state.
 */
@HiltViewModel
class StudentStudyViewModel @Inject constructor(
    private val repository: QuizRepository,
    val settingsManager: SettingsManager,
    private val aiGradingRepository: AiGradingRepository
) : ViewModel() {

    /**
     * Null means no quiz is running; the start functions publish a list and finishQuiz sets it
     * back to null.
     */
    private val _quizState = MutableStateFlow<List<Question>?>(null)
    val quizState: StateFlow<List<Question>?> = _quizState

    /**
     * Pairs of asset file path and repository chapter title, in the order getAllQuizFiles returns
     * the files.
     */
    private val _availableQuizzes = MutableStateFlow<List<Pair<String, String>>>(emptyList())
    val availableQuizzes: StateFlow<List<Pair<String, String>>> = _availableQuizzes

    /**
     * Set to minutes * 60 by startCustomPractice and cleared by finishQuiz; startQuiz leaves it
     * unchanged.
     */
    private val _practiceTimeLimitSeconds = MutableStateFlow<Int?>(null)
    val practiceTimeLimitSeconds: StateFlow<Int?> = _practiceTimeLimitSeconds

    private val _currentChapterName = MutableStateFlow<String?>(null)
    val currentChapterName: StateFlow<String?> = _currentChapterName

    /**
     * Files of the running custom practice; finishQuiz reads it to scale credits and bump practice
     * counts, so it must be cleared only after that.
     */
    private val _currentPracticeFiles = MutableStateFlow<List<String>>(emptyList())

    /**
     * Starts as "free" and falls back to "free" whenever the stored tier is empty.
     */
    private val _userTier = MutableStateFlow("free")
    val userTier: StateFlow<String> = _userTier

    private val _studentClassNum = MutableStateFlow(10)
    val studentClassNum: StateFlow<Int> = _studentClassNum

    /**
     * Metadata for every file of the current class across all subjects; selectSubject filters it
     * and startConfiguredCustomPractice falls back to its first entry.
     */
    private var allParsedMetadata: MutableList<QuizFileMetadata> = mutableListOf()

    private val _availableSubjects = MutableStateFlow<List<String>>(emptyList())
    val availableSubjects: StateFlow<List<String>> = _availableSubjects

    private val _selectedSubject = MutableStateFlow<String?>(null)
    val selectedSubject: StateFlow<String?> = _selectedSubject

    private val _availableChapters = MutableStateFlow<List<QuizFileMetadata>>(emptyList())
    val availableChapters: StateFlow<List<QuizFileMetadata>> = _availableChapters

    private val _selectedChapter = MutableStateFlow<QuizFileMetadata?>(null)
    val selectedChapter: StateFlow<QuizFileMetadata?> = _selectedChapter

    /**
     * Holds a display label matched literally in startConfiguredCustomPractice; any label not
     * listed there selects the mixed type list.
     */
    private val _selectedQuestionType = MutableStateFlow("All Question Types (Mixed)")
    val selectedQuestionType: StateFlow<String> = _selectedQuestionType

    /**
     * A value of -1 means all matching questions in startCustomPractice.
     */
    private val _questionCount = MutableStateFlow(10)
    val questionCount: StateFlow<Int> = _questionCount

    private val _durationMinutes = MutableStateFlow(15)
    val durationMinutes: StateFlow<Int> = _durationMinutes

    init {
        loadQuizzes()
    }

    private fun loadQuizzes() {
        viewModelScope.launch {
            // Collecting a settings flow suspends for as long as the flow lives, so each collector
            // runs in its own launch to avoid blocking the other.
            settingsManager.subscriptionTier.collect { tier ->
                _userTier.value = if (tier.isEmpty()) "free" else tier
            }
        }
        viewModelScope.launch {
            settingsManager.studentClass.collect { classStr ->
                val classNum = classStr?.toIntOrNull() ?: 10
                _studentClassNum.value = classNum
                val files = repository.getAllQuizFiles(classNum)
                val metadataList = mutableListOf<QuizFileMetadata>()
                // The title is looked up once here and again for each file in the loop below.
                val friendlyList = files.map { file ->
                    val title = repository.getChapterTitle(file)
                    file to title
                }
                _availableQuizzes.value = friendlyList
                
                // Parse all available quizzes into structured metadata
                allParsedMetadata.clear()
                // Starts from an empty set on every class emission, so chapters from the previous
                // class never mix in; the new entries are added only after every file is parsed.
                files.forEach { filePath ->
                    var classVal = ""
                    var subjectVal = ""
                    var chapterVal = ""
                    var boardVal = ""
                    var ncertVal = ""
                    var bookVal = ""
                    
                    // An error is only printed, so a broken file still gets a metadata entry built
                    // from its path.
                    try {
                        val inputStream = repository.context.assets.open(filePath)
                        // Closing the reader through use also closes the wrapped asset stream,
                        // including when the loop exits early.
                        android.util.JsonReader(java.io.InputStreamReader(inputStream)).use { reader ->
                            reader.beginObject()
                            while (reader.hasNext()) {
                                val name = reader.nextName()
                                // Each header key takes a value only when it is a string (class
                                // also accepts a number); any other token is skipped and stored as
                                // empty.
                                when (name) {
                                    "board" -> boardVal = if (reader.peek() == android.util.JsonToken.STRING) reader.nextString() else { reader.skipValue(); "" }
                                    "class" -> {
                                        if (reader.peek() == android.util.JsonToken.STRING) {
                                            classVal = reader.nextString()
                                        } else if (reader.peek() == android.util.JsonToken.NUMBER) {
                                            // A numeric class such as 10 is stored as the string
                                            // "10".
                                            classVal = reader.nextInt().toString()
                                        } else {
                                            reader.skipValue()
                                            classVal = ""
                                        }
                                    }
                                    "subject" -> subjectVal = if (reader.peek() == android.util.JsonToken.STRING) reader.nextString() else { reader.skipValue(); "" }
                                    "chapter" -> chapterVal = if (reader.peek() == android.util.JsonToken.STRING) reader.nextString() else { reader.skipValue(); "" }
                                    "ncertVersion" -> ncertVal = if (reader.peek() == android.util.JsonToken.STRING) reader.nextString() else { reader.skipValue(); "" }
                                    "book" -> bookVal = if (reader.peek() == android.util.JsonToken.STRING) reader.nextString() else { reader.skipValue(); "" }
                                    "questions" -> {
                                        reader.skipValue()
                                        // Scanning stops at the first large array, so header keys
                                        // placed after questions, chapters or competitiveQuestions
                                        // are never read.
                                        break
                                    }
                                    "chapters" -> {
                                        reader.skipValue()
                                        break
                                    }
                                    "competitiveQuestions" -> {
                                        reader.skipValue()
                                        break
                                    }
                                    else -> reader.skipValue()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Parse directly from file name if missing in JSON
                    val chapMatch = Regex("ch(\\d+)").find(filePath)
                    val chapterNum = chapMatch?.groupValues?.get(1)?.toIntOrNull() ?: 0

                    if (subjectVal.isBlank()) {
                        val fname = filePath.substringAfterLast("/")
                        // Checks run in order and the first hit wins, so "science_physics.json"
                        // becomes "Science", not "Physics".
                        subjectVal = when {
                            fname.contains("math", ignoreCase = true) || fname.contains("ganita", ignoreCase = true) -> "Mathematics"
                            fname.contains("science", ignoreCase = true) || fname.contains("curiosity", ignoreCase = true) -> "Science"
                            fname.contains("physics", ignoreCase = true) -> "Physics"
                            fname.contains("chemistry", ignoreCase = true) -> "Chemistry"
                            fname.contains("biology", ignoreCase = true) -> "Biology"
                            fname.contains("social", ignoreCase = true) || fname.contains("history", ignoreCase = true) || fname.contains("geography", ignoreCase = true) -> "Social Science"
                            fname.contains("english", ignoreCase = true) -> "English"
                            fname.contains("hindi", ignoreCase = true) -> "Hindi"
                            else -> "General Studies"
                        }
                    }

                    // For example chapter "Motion" in a file with ch8 becomes "Ch.8: Motion".
                    if (chapterVal.isNotBlank()) {
                        // Prefix the chapter number when it is known
                        chapterVal = if (chapterNum > 0) "Ch.$chapterNum: $chapterVal" else chapterVal
                    } else if (bookVal.isNotBlank()) {
                        // The book name stands in for a missing chapter name, with the same number
                        // prefix.
                        chapterVal = if (chapterNum > 0) "Ch.$chapterNum: $bookVal" else bookVal
                    } else {
                        // Without a number, "light_and-shadow.json" becomes "light and shadow".
                        val fname = filePath.substringAfterLast("/").removeSuffix(".json")
                        chapterVal = if (chapterNum > 0) {
                            "Chapter $chapterNum"
                        } else {
                            // Prettify file name
                            fname.replace("_", " ").replace("-", " ")
                        }
                    }

                    // The class value gets no default and stays empty when the header has none.
                    val finalBoard = boardVal.ifBlank { "CBSE" }
                    // The display name comes from the repository and can differ from the chapter
                    // label built above.
                    val title = repository.getChapterTitle(filePath)

                    metadataList.add(
                        QuizFileMetadata(
                            filePath = filePath,
                            board = finalBoard,
                            className = classVal,
                            subject = subjectVal,
                            chapter = chapterVal,
                            chapterNumber = chapterNum,
                            version = ncertVal,
                            displayName = title
                        )
                    )
                }
                allParsedMetadata.addAll(metadataList)
                
                // Distinct subjects in alphabetical order.
                val subjects = metadataList.map { it.subject }.toSet().sorted()
                _availableSubjects.value = subjects
                
                // This runs on every class emission, so a new class replaces the user's earlier
                // subject and chapter choice with the first subject.
                if (subjects.isNotEmpty()) {
                    selectSubject(subjects.first())
                }
            }
        }
    }

    /**
     * Study mode is switched on in a coroutine, so the call returns before the setting is written.
     */
    fun activateStudyMode() {
        viewModelScope.launch {
            settingsManager.setStudyModeActive(true, 0L)
        }
    }

    /**
     * Must be called from a coroutine; it copies four fields of the grading result into the domain
     * type, and any exception from the repository reaches the caller.
     */
    suspend fun evaluateDescriptiveAnswer(
        question: String,
        answer: String,
        keywords: List<String>
    ): EvaluationResult {
        val res = aiGradingRepository.evaluateDescriptiveAnswer(question, answer, keywords)
        return EvaluationResult(
            isCorrect = res.isCorrect,
            marksAwarded = res.marksAwarded,
            totalMarks = res.totalMarks,
            improvementFeedback = res.improvementFeedback
        )
    }

    fun finishQuiz(totalFocusCredits: Int) {
        viewModelScope.launch {
            // Study mode is turned off first, whether or not any credits are earned.
            settingsManager.setStudyModeActive(false, 0L)
            if (totalFocusCredits > 0) {
                // Without practice files all credits are earned; repeated practice of the same chapters earns less.
                if (_currentPracticeFiles.value.isEmpty()) {
                    settingsManager.addFocusCredits(totalFocusCredits)
                } else {
                    // Reads the current snapshot of the counts map once instead of collecting it.
                    val countsMap = settingsManager.chapterPracticeCountsFlow.first()
                    // The most-practised file sets the rate: with counts A=1 and B=3 the maximum
                    // is 3, giving 0.0.
                    val maxPracticeCount = _currentPracticeFiles.value.maxOfOrNull { countsMap[it] ?: 0 } ?: 0
                    val multiplier = when (maxPracticeCount) {
                        0 -> 1.0
                        1 -> 0.5
                        2 -> 0.25
                        else -> 0.0
                    }
                    // Truncation can remove small awards, for example 3 credits at 0.25 gives
                    // 0.75, which becomes 0 and adds nothing.
                    val creditsToEarn = (totalFocusCredits * multiplier).toInt()
                    if (creditsToEarn > 0) {
                        settingsManager.addFocusCredits(creditsToEarn)
                    }
                    // Increment practice completion counts
                    settingsManager.incrementPracticeCounts(_currentPracticeFiles.value)
                }
            }
            // Cleared after the credit step because that step reads the current practice files.
            _quizState.value = null
            _practiceTimeLimitSeconds.value = null
            _currentChapterName.value = null
            _currentPracticeFiles.value = emptyList()
        }
    }

    /**
     * viewModelScope is already cancelled once the ViewModel is cleared, so the call to leave
     * study mode is launched in GlobalScope so that it still runs.
     */
    override fun onCleared() {
        super.onCleared()
        kotlinx.coroutines.GlobalScope.launch {
            settingsManager.setStudyModeActive(false, 0L)
        }
    }

    /**
     * Subject matching ignores case; chapters with number 0 sort to the end through the 999 key,
     * keeping their parse order because the sort is stable.
     */
    fun selectSubject(subject: String) {
        _selectedSubject.value = subject
        val filtered = allParsedMetadata
            .filter { it.subject.equals(subject, ignoreCase = true) }
            .sortedBy { if (it.chapterNumber <= 0) 999 else it.chapterNumber }
        _availableChapters.value = filtered
        // Becomes null when no chapter matches the subject.
        _selectedChapter.value = filtered.firstOrNull()
    }

    fun selectChapter(chapter: QuizFileMetadata) {
        _selectedChapter.value = chapter
    }

    fun selectQuestionType(type: String) {
        _selectedQuestionType.value = type
    }

    fun setQuestionCount(count: Int) {
        _questionCount.value = count
    }

    fun setDurationMinutes(minutes: Int) {
        _durationMinutes.value = minutes
    }

    fun startConfiguredCustomPractice() {
        // Falls back to the first parsed file of any subject, and returns without starting
        // anything when none were parsed.
        val chapter = _selectedChapter.value ?: allParsedMetadata.firstOrNull() ?: return
        val type = _selectedQuestionType.value
        // For example "Numerical Problems" maps to NUMERICAL, INTEGER and MCQ. No list contains
        // MSQ, so MSQ questions remain only when the type filter matches nothing.
        val types: List<String> = when (type) {
            "Multiple Choice (MCQs)" -> listOf("MCQ")
            "Assertion & Reasoning" -> listOf("ASSERTION_REASON", "MCQ")
            "Conceptual & Descriptive" -> listOf("DESCRIPTIVE", "SUBJECTIVE")
            "Numerical Problems" -> listOf("NUMERICAL", "INTEGER", "MCQ")
            else -> listOf("MCQ", "ASSERTION_REASON", "DESCRIPTIVE", "SUBJECTIVE", "NUMERICAL", "INTEGER")
        }
        startCustomPractice(
            files = listOf(chapter.filePath),
            types = types,
            count = _questionCount.value,
            minutes = _durationMinutes.value
        )
    }

    fun startCustomPractice(files: List<String>, types: List<String>, count: Int, minutes: Int) {
        viewModelScope.launch {
            // Questions from all files are combined in file order before filtering.
            var allQs = mutableListOf<Question>()
            for (file in files) {
                allQs.addAll(repository.getQuestionsFromFile(file))
            }
            
            // Filter by chosen types
            if (types.isNotEmpty()) {
                // The when has no else branch, so it covers each Question subtype.
                val filtered = allQs.filter { q ->
                    when (q) {
                        is Question.MCQ -> types.contains("MCQ")
                        is Question.IntegerType -> types.contains("INTEGER") || types.contains("NUMERICAL")
                        is Question.MSQ -> types.contains("MSQ")
                        is Question.Descriptive -> types.contains("DESCRIPTIVE") || types.contains("SUBJECTIVE")
                    }
                }
                // Only apply the filter if it matched any questions; otherwise keep the mixed set.
                if (filtered.isNotEmpty()) {
                    allQs = filtered.toMutableList()
                }
            }
            
            // Counts other than -1 must not be negative, since take rejects a negative count.
            val selectedQs = if (count == -1) allQs.shuffled() else allQs.shuffled().take(count)
            
            // An empty selection reloads the first file unshuffled; for example count 0 yields its
            // first 10 questions.
            val finalQs = if (selectedQs.isEmpty() && files.isNotEmpty()) {
                val fallback = repository.getQuestionsFromFile(files.first()).take(if (count <= 0) 10 else count)
                fallback
            } else {
                selectedQs
            }
            
            // The title comes from the first file only, even when several files are combined.
            _currentChapterName.value = if (files.isNotEmpty()) repository.getChapterTitle(files.first()) else "Custom Practice"
            // For example 15 minutes gives a 900-second limit.
            _practiceTimeLimitSeconds.value = minutes * 60
            _currentPracticeFiles.value = files
            // Set last, so anything reacting to the new quiz already sees its chapter name, time
            // limit and files.
            _quizState.value = finalQs
        }
    }

    /**
     * Shows the first five questions in file order with no shuffle or type filter, and sets no
     * practice files, so finishQuiz awards its credits in full.
     */
    fun startQuiz(fileName: String) {
        viewModelScope.launch {
            val questions = repository.getQuestionsFromFile(fileName)
            _currentChapterName.value = repository.getChapterTitle(fileName)
            _quizState.value = questions.take(5)
            settingsManager.setStudyModeActive(true, 0L)
        }
    }
}
