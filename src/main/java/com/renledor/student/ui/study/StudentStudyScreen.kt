/*
 * Drives the study tab as a switch over view-model and local state. A non-null quiz from quizState
 * takes priority, then the practice-setup flag, then the learned-library flag; otherwise the home
 * list is built. The home content gets the collected view-model flows and the local flags by
 * position. QuizSetupBody likewise takes untyped states and casts each by its parameter, so
 * argument orders on both sides must stay matched. Quiz results and cancels go through finishQuiz,
 * drills start through startCustomPractice, and the header items open the library or launch study
 * mode.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.common.data.QuizFileMetadata
import com.renledor.core.common.domain.models.Question
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.screens.QuizScreen
import com.renledor.student.domain.model.LearningMaterial
import com.renledor.student.domain.model.LearningSourceType

/**
 * The STUDY tab. While a quiz runs (the view model's quizState holds its questions) the quiz
 * screen takes the tab; otherwise it shows the learned-library row, the study-mode launcher, the
 * custom drill card and the card that opens the full practice setup.
 */
@Composable
fun StudentStudyScreen(viewModel: StudentStudyViewModel = hiltViewModel()) {
    // Read once here and passed into the home content, whose buttons fire it.
    val hapticFeedback = LocalHapticFeedback.current
    val quizState = viewModel.quizState.collectAsState()
    val timeLimitState = viewModel.practiceTimeLimitSeconds.collectAsState()
    val chapterNameState = viewModel.currentChapterName.collectAsState()
    val userTierState = viewModel.userTier.collectAsState()
    // These flags are remembered locally, so they reset to false or null whenever the screen
    // leaves composition.
    val learnedVisibleState = remember { mutableStateOf(false) }
    val setupVisibleState = remember { mutableStateOf(false) }
    val selectedMaterialState = remember { mutableStateOf<LearningMaterial?>(null) }

    val questions = quizState.value
    // Branch order sets priority. While quizState holds questions the quiz shows even if the setup
    // or learned flag is still true, and setup wins over the learned list.
    when {
        questions != null -> QuizScreen(
            questions = questions,
            topicId = chapterNameState.value,
            timeLimit = timeLimitState.value,
            mode = userTierState.value,
            // Ten focus credits a correct answer; finishQuiz lowers them for a repeated chapter.
            onQuizComplete = { score, _ -> viewModel.finishQuiz(score * 10) },
            onCancel = { viewModel.finishQuiz(0) },
            content = { question, answer, keywords -> viewModel.evaluateDescriptiveAnswer(question, answer, keywords) }
        )
        // Setup hides itself before the drill starts. A null duration falls back to 15, so a drill
        // of 10 questions with no time chosen starts with 15 minutes.
        setupVisibleState.value -> CustomPracticeSetupScreen(
            onNavigateBack = { setupVisibleState.value = false },
            onStartPractice = { files, types, count, minutes ->
                setupVisibleState.value = false
                viewModel.startCustomPractice(files, types, count, minutes ?: 15)
            }
        )
        // The learned list closes only through onBack, which clears its flag so the home list
        // shows again.
        learnedVisibleState.value -> LearnedMaterialsScreen(
            viewModel = viewModel,
            onBack = { learnedVisibleState.value = false }
        )
        else -> PremiumBackground {
            // Flows are collected here and passed by position, together with three states created
            // as null and an empty list. The callee's parameter order decides which slot each one
            // lands in, so reordering these arguments changes what each state means to the code
            // that reads it.
            val box = StudentStudyBoxContent(
                learnedVisibleState, hapticFeedback, viewModel, selectedMaterialState,
                mutableStateOf<Any?>(null), viewModel.availableSubjects.collectAsState(), mutableStateOf<Any?>(null),
                viewModel.selectedSubject.collectAsState(), viewModel.availableChapters.collectAsState(), mutableStateOf<Any?>(null),
                viewModel.selectedChapter.collectAsState(), emptyList(), viewModel.questionCount.collectAsState(),
                viewModel.durationMinutes.collectAsState(), setupVisibleState
            )
            // Runs the built content inside the PremiumBackground receiver scope.
            box(this)
        }
    }
}

/** First list item: the "Learned Library & Notes" row; a tap opens the learned-materials list. */
internal class LearnedHeaderItem(private val visibleState: State<Boolean>) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The click casts the State to MutableState. If a read-only State was passed, the cast
        // yields null and the tap does nothing. When given StudentStudyScreen's learned flag,
        // setting it true switches the tab to LearnedMaterialsScreen.
        Surface(
            shape = RoundedCornerShape(20.dp),
            color = Color(0xFF0F172A).copy(alpha = 0.85f),
            border = BorderStroke(1.2.dp, Color(0xFF38BDF8).copy(alpha = 0.4f)),
            modifier = Modifier.fillMaxWidth().clickable { (visibleState as? MutableState<Boolean>)?.value = true },
            content = StudentStudyScreenComposables.learnedLibraryRowLambda
        )
    }
}

/** Second list item: the deep-focus launcher; "Launch" turns study mode on. */
internal class StartPracticeHeaderItem(
    private val hapticFeedback: HapticFeedback,
    private val viewModel: StudentStudyViewModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // Starts true and is remembered per list item; only ActivateStudyModeAction receives it.
        val launchVisible = remember { mutableStateOf(true) }
        Surface(
            shape = RoundedCornerShape(20.dp),
            color = Color(0xFF0F172A).copy(alpha = 0.85f),
            border = BorderStroke(1.2.dp, Color(0xFFA855F7).copy(alpha = 0.4f)),
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    Text("Deep Focus Session", color = Color.White, fontWeight = FontWeight.Bold)
                    Text("Blocks distractions while you study", color = Color(0xFF94A3B8), style = MaterialTheme.typography.bodySmall)
                }
                // On each tap the long-press haptic fires first, then the study-mode action runs
                // with the view model and this item's flag.
                Button(
                    onClick = {
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        ActivateStudyModeAction(viewModel, launchVisible).invoke()
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFA855F7)),
                    content = StudentStudyScreenComposables.launchButtonLambda
                )
            }
        }
    }
}

/**
 * The custom drill card: subject, chapter and question-type menus, the question count and
 * duration chips, and the start button. The states are the view model's, collected by
 * StudentStudyScreen and handed down the list in its order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
internal fun QuizSetupBody(
    materialState: MutableState<LearningMaterial?>,
    loadingState: State<Any?>,
    quizState: State<Any?>,
    viewModel: StudentStudyViewModel,
    selectedMaterialState: MutableState<Any?>,
    progressState: State<Any?>,
    scoreState: State<Any?>,
    answerState: MutableState<Any?>,
    timerState: State<Any?>,
    materialList: List<LearningMaterial>,
    headerState: State<Any?>,
    resultState: State<Any?>,
    hapticFeedback: HapticFeedback
) {
    // Each untyped parameter is cast by what it carries. quizState holds the subject list,
    // progressState the selected subject, scoreState the chapter list, timerState the selected
    // chapter, headerState the count and resultState the duration. The casts are unchecked, so a
    // state of another type fails with ClassCastException only when its value is read.
    val subjects = quizState as State<List<String>>
    val selectedSubject = progressState as State<String?>
    val chapters = scoreState as State<List<QuizFileMetadata>>
    val selectedChapter = timerState as State<QuizFileMetadata?>
    val questionCount = headerState as State<Int>
    val duration = resultState as State<Int>
    // Only the question type is collected here, straight from the view model, instead of being
    // passed in.
    val selectedType = viewModel.selectedQuestionType.collectAsState()
    // Each menu keeps its own remembered expanded flag, so opening one does not close the others.
    val subjectExpanded = remember { mutableStateOf(false) }
    val chapterExpanded = remember { mutableStateOf(false) }
    val typeExpanded = remember { mutableStateOf(false) }
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Box(modifier = Modifier.clip(RoundedCornerShape(6.dp)).background(Color(0xFF10B981).copy(alpha = 0.15f))) {
            StudentStudyScreenComposables.customDrillsTitleLambda()
        }
        ExposedDropdownMenuBox(expanded = subjectExpanded.value, onExpandedChange = SubjectExpandedChange(subjectExpanded)) {
            SubjectDropdown(selectedSubject, subjectExpanded, subjects, viewModel)
        }
        ExposedDropdownMenuBox(expanded = chapterExpanded.value, onExpandedChange = ChapterDropdownExpandedChange(chapterExpanded)) {
            ChapterDropdown(selectedChapter, chapterExpanded, chapters, viewModel)
        }
        // Five type labels, the first standing for mixed types. The list is rebuilt on each
        // recomposition and handed to the type menu along with the view model.
        val questionTypes = listOf("All Question Types (Mixed)", "Multiple Choice (MCQs)", "Assertion & Reasoning", "Conceptual & Descriptive", "Numerical Problems")
        ExposedDropdownMenuBox(
            expanded = typeExpanded.value,
            onExpandedChange = ExpandedChangeHandler(typeExpanded),
            content = { StudentStudyScreenKt_StudentStudyScreen_11_1_3_1_1_4_2(selectedType, typeExpanded, questionTypes, viewModel)(this) }
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Count chips for 5, 10 and 20. A chip is highlighted only when questionCount equals
            // its number, so a count of 15 set elsewhere leaves none highlighted.
            listOf(5, 10, 20).forEach { count ->
                val selected = questionCount.value == count
                Surface(
                    onClick = StudentStudyScreenKt_StudentStudyScreen_11_1_3_1_1_5_1_1_1(viewModel, count),
                    shape = RoundedCornerShape(10.dp),
                    color = if (selected) Color(0xFF10B981) else Color.White.copy(alpha = 0.08f),
                    modifier = Modifier.weight(1f),
                    content = { StudentStudyScreenKt_StudentStudyScreen_11_1_3_1_1_5_1_1_2(count, selected)() }
                )
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Duration chips in minutes work the same way against the duration state: 10, 15 or
            // 30.
            listOf(10, 15, 30).forEach { minutes ->
                val selected = duration.value == minutes
                Surface(
                    onClick = StudentStudyScreenKt_StudentStudyScreen_11_1_3_1_1_6_1_1_1(viewModel, minutes),
                    shape = RoundedCornerShape(10.dp),
                    color = if (selected) Color(0xFF10B981) else Color.White.copy(alpha = 0.08f),
                    modifier = Modifier.weight(1f),
                    content = { StudentStudyScreenKt_StudentStudyScreen_11_1_3_1_1_6_1_1_2(minutes, selected)() }
                )
            }
        }
        // Start stays disabled while the chapter list is empty, so a drill never starts with no
        // chapter to draw from.
        Button(
            onClick = StudentStudyScreenKt_StudentStudyScreen_11_1_3_1_1_7(hapticFeedback, viewModel),
            enabled = chapters.value.isNotEmpty(),
            modifier = Modifier.fillMaxWidth().height(52.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF10B981)),
            content = StudentStudyScreenComposables.startPracticeButtonLambda
        )
    }
}

/**
 * The learned library: every learning check the student completed (SettingsManager's learned
 * documents), newest first, each with its source, study minutes, credits and score.
 */
@Composable
internal fun LearnedMaterialsScreen(viewModel: StudentStudyViewModel, onBack: () -> Unit) {
    // With initial = emptyList(), the first frames show the empty note until learnedDocuments
    // emits its first list.
    val learned = viewModel.settingsManager.learnedDocuments.collectAsState(initial = emptyList())
    PremiumBackground {
        Column(modifier = Modifier.fillMaxSize().padding(20.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack, content = LearnedMaterialsScreenComposables.backIcon)
                LearnedMaterialsScreenComposables.libraryTitle()
            }
            Spacer(Modifier.height(12.dp))
            LazyColumn(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // The header item always shows. The empty note is added after it only when the
                // list is empty.
                item(content = LearnedMaterialsScreenComposables.completedMaterialsHeader)
                if (learned.value.isEmpty()) {
                    item { Text("Nothing learned yet. Finish a learning check to add it here.", color = Color(0xFF94A3B8)) }
                }
                items(learned.value) { record ->
                    Surface(
                        shape = RoundedCornerShape(14.dp),
                        color = Color(0xFF0F172A).copy(alpha = 0.85f),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        /**
                         * Maps the stored enum name to its display name. A sourceType matching no
                         * LearningSourceType entry is shown exactly as stored.
                         */
                        val source = LearningSourceType.entries.find { it.name == record.sourceType }?.displayName ?: record.sourceType
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text(record.title, color = Color.White, fontWeight = FontWeight.SemiBold)
                            // For example, a record with 25 minutes, 30 credits and 8 of 10 right
                            // reads "<source> · 25 min · +30 credits · Score 8/10".
                            Text(
                                "$source · ${record.studyDurationMinutes} min · +${record.creditsEarned} credits · " +
                                    "Score ${record.quizScore}/${record.totalQuestions}",
                                color = Color(0xFF94A3B8),
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
            }
        }
    }
}
