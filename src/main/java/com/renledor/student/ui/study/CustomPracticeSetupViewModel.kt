/*
 * Holds the state of a custom practice setup screen and narrows a list of quiz file paths, step by
 * step, into exams, then subjects, syllabuses and chapter files. At creation it reads the
 * student's class and profile, fetches that class's quiz paths once into a cache, and derives the
 * exam list from the readable name of each path. Picking an exam, subject or syllabus rewrites the
 * config flow, then recomputes the options flow from the same cache, so choices are meant to be
 * made in that order. The remaining setters only adjust count, time, types and file selection.
 */
package com.renledor.student.ui.study

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.core.common.data.QuizRepository
import com.renledor.database.manager.SettingsManager
import com.renledor.network.data.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class CustomPracticeSetupViewModel @Inject constructor(
    private val repository: QuizRepository,
    private val settingsManager: SettingsManager,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Cache of every quiz path from the last load; all option lists are filtered from it. It stays
     * empty until the load coroutine finishes, so a selection made earlier yields empty lists.
     */
    private val allFiles = mutableListOf<String>()

    private val _config = MutableStateFlow(
        CustomPracticeConfig(
            selectedExam = null,
            selectedSubject = null,
            selectedSyllabus = "Latest",
            selectedFiles = emptySet(),
            questionCount = 15,
            timeLimitMinutes = 15,
            selectedTypes = setOf("MCQ"),
            practiceAllQuestions = false
        )
    )
    val config: StateFlow<CustomPracticeConfig> = _config

    private val _options = MutableStateFlow(
        CustomPracticeOptions(
            exams = emptyList(),
            subjectsForExam = emptyList(),
            filesForSubjects = emptyList(),
            availableSyllabuses = listOf("Latest", "Old")
        )
    )
    val options: StateFlow<CustomPracticeOptions> = _options

    /**
     * Lowercased tier from the current profile; stays "free" until the profile loads or when it
     * has no tier.
     */
    private val _userTier = kotlinx.coroutines.flow.MutableStateFlow<String>("free")
    val userTier = _userTier.asStateFlow()

    init {
        loadOptions()
    }

    /**
     * Each readable name adds one exam: the text before " - ", the first two words for an Olympiad
     * name, "Class N" for class names, and otherwise all but the last word. For example, "Class 10
     * Science" gives "Class 10" and "JEE Main Physics" gives "JEE Main". A set removes duplicates
     * before sorting.
     */
    private fun extractExams(files: List<String>, studentClassNum: Int): List<String> {
        val exams = mutableSetOf<String>()
        files.forEach { path ->
            val pure = parseQuizFileName(path).second
            when {
                pure.contains(" - ") -> exams.add(pure.split(" - ")[0])
                pure.contains("Olympiad", ignoreCase = true) -> exams.add(pure.split(" ").take(2).joinToString(" "))
                pure.split(" ").size >= 2 -> {
                    if (pure.startsWith("Class", ignoreCase = true)) {
                        val words = pure.split(" ")
                        exams.add("${words[0]} ${words[1]}")
                    } else {
                        exams.add(pure.split(" ").dropLast(1).joinToString(" "))
                    }
                }
                else -> exams.add(pure)
            }
        }
        return exams.sorted()
    }

    /**
     * Gives the chapter number used to order files. "science_ch12" gives 12 and "Chapter 3" gives
     * 3. Without a chapter marker it falls back to the first digit run, such as a class number. No
     * digits, or digits too large for an Int, give 9999, which sorts last.
     */
    private fun extractNumber(text: String): Int {
        val regex = Regex("""(?i)(?:ch\.?|chapter)\s*(\d+)""")
        val match = regex.find(text)
        if (match != null) {
            return match.groupValues[1].toIntOrNull() ?: 9999
        }
        val fallback = Regex("""\d+""").find(text)?.value?.toIntOrNull() ?: 9999
        return fallback
    }

    private fun loadOptions() {
        viewModelScope.launch {
            val classStr = settingsManager.studentClass.first()
            // A missing or non-numeric class setting falls back to class 10.
            val studentClassNum = classStr?.toIntOrNull() ?: 10
            val profile = userRepository.getCurrentProfile().first()
            _userTier.value = profile?.tier?.lowercase() ?: "free"
            val files = repository.getAllQuizFiles(studentClassNum)
            
            // Clearing before adding replaces the cache rather than appending, if the load runs
            // again.
            allFiles.clear()
            allFiles.addAll(files)
            
            val extractedExams = extractExams(files, studentClassNum)
            // Only the exam list is filled here; subjects and files wait for the user's picks.
            _options.value = _options.value.copy(exams = extractedExams)
        }
    }

    // Maps raw subject or book names to standard subject names
    private fun mapSubject(rawSubject: String): String {
        // The branch order decides ties. English and Hindi book names win first. "Social Science"
        // and "Political Science" contain "science" but are kept out of Science and fall through
        // to Social Science. Physics, Chemistry and Biology are reached only when no earlier word
        // matched. Unknown names pass through unchanged.
        val lower = rawSubject.lowercase()
        return when {
            lower.contains("english") || lower.contains("first flight") || lower.contains("footprints") || lower.contains("words and expression") || lower.contains("beehive") || lower.contains("moments") || lower.contains("honeydew") || lower.contains("it so happened") || lower.contains("honeycomb") || lower.contains("alien hand") -> "English"
            lower.contains("hindi") || lower.contains("kritika") || lower.contains("kshitij") || lower.contains("sparsh") || lower.contains("sanchayan") || lower.contains("vasant") || lower.contains("durva") || lower.contains("bharat ki khoj") || lower.contains("bal ram katha") -> "Hindi"
            lower.contains("sanskrit") || lower.contains("shemushi") || lower.contains("ruchira") || lower.contains("ritika") -> "Sanskrit"
            lower.contains("math") || lower.contains("ganita") -> "Mathematics"
            (lower.contains("science") && !lower.contains("social") && !lower.contains("political")) || lower.contains("curiosity") -> "Science"
            lower.contains("social") || lower.contains("history") || lower.contains("geography") || lower.contains("civics") || lower.contains("economics") || lower.contains("political") -> "Social Science"
            lower.contains("physics") -> "Physics"
            lower.contains("chemistry") -> "Chemistry"
            lower.contains("biology") -> "Biology"
            else -> rawSubject
        }
    }

    private fun updateAvailableSyllabuses() {
        // Nothing is done until both an exam and a subject are chosen.
        val exam = _config.value.selectedExam ?: return
        val subject = _config.value.selectedSubject ?: return
        
        val matchingFiles = allFiles.filter { path ->
            val pure = parseQuizFileName(path).second
            val matchesExam = pure.startsWith(exam) || pure == exam
            // The subject part is the text after " - " when present, otherwise what is left after
            // removing the exam prefix. For example, "Class 10 Science" with exam "Class 10" gives
            // "Science".
            val pureSub = if (pure.contains(" - ")) pure.split(" - ")[1] else pure.removePrefix(exam).trim()
            val mappedSub = mapSubject(pureSub)
            matchesExam && subject == mappedSub
        }

        // Sorting is alphabetical, so the order is Latest, Old, Standard among those present.
        val syllabuses = matchingFiles.map(::syllabusOf).toSet().sorted()

        _options.value = _options.value.copy(availableSyllabuses = syllabuses)
        
        // Ensure currently selected syllabus is valid for this subject, otherwise pick first
        if (!_options.value.availableSyllabuses.contains(_config.value.selectedSyllabus)) {
            // When no file matches, the list is empty and the selection becomes "Standard".
            _config.value = _config.value.copy(selectedSyllabus = syllabuses.firstOrNull() ?: "Standard")
        }
    }

    /**
     * The syllabus a quiz file belongs to, by its name's suffix. A class_6_ to class_9_ path
     * counts as Latest when it has no syllabus suffix.
     */
    private fun syllabusOf(path: String): String =
        if (path.contains("_old")) "Old"
        else if (path.contains("_latest")) "Latest"
        else if (path.contains("_standard")) "Standard"
        else if (path.contains("class_6_") || path.contains("class_7_") || path.contains("class_8_") || path.contains("class_9_")) "Latest"
        else "Standard"

    private fun updateFilesForSubject() {
        val exam = _config.value.selectedExam ?: return
        val subject = _config.value.selectedSubject ?: return
        // Read after selectSubject may have corrected it through updateAvailableSyllabuses.
        val syllabus = _config.value.selectedSyllabus
        
        val matchingFiles = allFiles.filter { path ->
            val pure = parseQuizFileName(path).second
            val matchesExam = pure.startsWith(exam) || pure == exam
            val pureSub = if (pure.contains(" - ")) pure.split(" - ")[1] else pure.removePrefix(exam).trim()
            val mappedSub = mapSubject(pureSub)
            
            // Only the three known names filter; any other syllabus value lets every file through.
            val matchesSyllabus = when (syllabus) {
                "Latest", "Old", "Standard" -> syllabusOf(path) == syllabus
                else -> true
            }
            
            matchesExam && subject == mappedSub && matchesSyllabus
        }

        val filesWithTitles = matchingFiles.map { path ->
            val storedTitle = repository.getChapterTitle(path)
            // A stored title with a hyphen keeps only its last segment, with a (Latest) or (Old)
            // badge in front. For example, "Class 10 Science - Light" shows as "Light".
            val chapterTitle = if (storedTitle.contains("-")) {
                val badge = if (storedTitle.contains("(Latest)")) "(Latest) " else if (storedTitle.contains("(Old)")) "(Old) " else ""
                val subName = storedTitle.substringAfterLast("-", storedTitle).trim()
                "$badge$subName"
            } else {
                val filePure = parseQuizFileName(path).second
                val pureSub = if (filePure.contains(" - ")) filePure.split(" - ")[1] else filePure.removePrefix(exam).trim()
                // Without a hyphen, the title is cut to start at the first "ch" plus number.
                // Failing that, the exam and subject prefixes are stripped.
                val match = Regex("""(?i)(ch\s*\d+.*)""").find(storedTitle)
                if (match != null) {
                    match.groupValues[1].trim()
                } else {
                    storedTitle.removePrefix(exam).removePrefix(pureSub).trim()
                }
            }
            Pair(chapterTitle, path)
        }.sortedWith(compareBy({ extractNumber(it.second) }, { it.second }))
        
        _options.value = _options.value.copy(filesForSubjects = filesWithTitles)
    }

    private fun updateSubjectsForExam(exam: String) {
        // Uses the same exam prefix match and subject extraction as the file filters. This keeps
        // the listed subjects consistent with what later selections can find.
        val subjects = allFiles.map { parseQuizFileName(it) }.filter { it.second.startsWith(exam) || it.second == exam }.map { pair ->
            val pure = pair.second
            val extractedSub = if (pure.contains(" - ")) pure.split(" - ")[1] else pure.removePrefix(exam).trim()
            mapSubject(extractedSub)
        }.distinct().sorted()

        _options.value = _options.value.copy(subjectsForExam = subjects)
    }



    fun selectExam(exam: String) {
        // Re-selecting the current exam keeps the chosen subject and files.
        if (_config.value.selectedExam == exam) return
        // Subject and file choices belong to the old exam, so they are cleared before subjects are
        // rebuilt.
        _config.value = _config.value.copy(selectedExam = exam, selectedSubject = null, selectedFiles = emptySet())
        updateSubjectsForExam(exam)
    }

    fun selectSubject(subject: String) {
        _config.value = _config.value.copy(selectedSubject = subject, selectedFiles = emptySet())
        // Syllabuses are settled first so the file list below filters with a syllabus this subject
        // actually has.
        updateAvailableSyllabuses()
        updateFilesForSubject()
    }

    fun selectSyllabus(syllabus: String) {
        // The file list changes with the syllabus, so earlier file picks are dropped.
        _config.value = _config.value.copy(selectedSyllabus = syllabus, selectedFiles = emptySet())
        updateFilesForSubject()
    }

    fun setPracticeAllQuestions(all: Boolean) {
        _config.value = _config.value.copy(practiceAllQuestions = all)
    }

    fun setQuestionCount(count: Int) {
        _config.value = _config.value.copy(questionCount = count)
    }

    fun setTimeLimit(minutes: Int) {
        _config.value = _config.value.copy(timeLimitMinutes = minutes)
    }

    fun toggleFile(filePath: String) {
        val current = _config.value.selectedFiles
        _config.value = _config.value.copy(
            selectedFiles = if (current.contains(filePath)) current - filePath else current + filePath
        )
    }

    fun toggleQuestionType(type: String) {
        val current = _config.value.selectedTypes
        // Removing the only remaining type would leave the set empty; that change is ignored, so
        // at least one type always stays selected.
        val newTypes = if (current.contains(type)) current - type else current + type
        // Prevent deselecting all
        if (newTypes.isNotEmpty()) {
            _config.value = _config.value.copy(selectedTypes = newTypes)
        }
    }

    /**
     * Splits a quiz path into its folder and a readable name made from the file name, without the
     * chapter and syllabus parts: "questions/class_10_science_ch1_latest.json" gives
     * ("questions", "Class 10 Science").
     */
    private fun parseQuizFileName(path: String): Pair<String, String> {
        // A path without "/" gives an empty folder.
        val folder = path.substringBeforeLast("/", "")
        // Both underscores and hyphens split words, and blank pieces from doubled separators are
        // removed.
        val words = path.substringAfterLast("/").removeSuffix(".json").split("_", "-")
            .filter { it.isNotBlank() }
        // Name words end at the first word that is "ch" or "chapter", with or without digits, so
        // later words are never part of the name. "olympiad-maths_chapter_3_old.json" keeps only
        // "olympiad" and "maths". Syllabus words before that point are also removed.
        val nameWords = words.takeWhile { !Regex("""(?i)ch(apter)?\d*""").matches(it) }
            .filter { !it.equals("latest", true) && !it.equals("old", true) && !it.equals("standard", true) }
        return folder to nameWords.joinToString(" ", transform = FormatQuizNameSubject1)
    }
}
