/*
 * Lays out the learning-check screen as a Scaffold with a transparent top bar above a body built
 * from the question service, the current question and many caller-owned states. The same
 * dialogState Boolean is passed both to the top bar, where it picks the title, and to the body
 * builder. Any change to it therefore recomposes the title. Both functions only read or forward
 * state and hold none of their own.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.text.font.FontWeight
import com.renledor.core.common.domain.models.Question
import com.renledor.database.manager.SettingsManager
import com.renledor.student.domain.model.LearningMaterial
import com.renledor.student.service.QuestionGenerationService

/**
 * Being a BoxScope extension, it can only be called inside a Box. Every MutableState is passed
 * straight through, so the caller keeps ownership and sees each change.
 */
@Composable
internal fun BoxScope.LearningCheckScreenBody(dialogState: MutableState<Boolean>, onExit: () -> Unit, questionService: QuestionGenerationService, questionIndex: Int, currentQuestion: Question?, answerState: MutableState<Boolean>, selectedOptionState: MutableState<Int>, feedbackState: MutableState<List<Question>>, progressState: State<Int>, settings: SettingsManager, material: LearningMaterial, onComplete: () -> Unit, scoreState: MutableState<Int>, attemptsState: MutableState<Boolean>, hintState: MutableState<String?>, resultState: MutableState<Boolean>, haptics: HapticFeedback) {
    // The Scaffold draws no background of its own, so the enclosing Box shows behind the bar and
    // body. The body lambda comes from one call to LearningCheckScreenContent with all forwarded
    // states.
    Scaffold(
        topBar = {
            LearningCheckScreenDialogContent(dialogState, onExit)
        },
        containerColor = Color.Transparent,
        content = LearningCheckScreenContent(questionService, questionIndex, currentQuestion, answerState, dialogState, selectedOptionState, feedbackState, progressState, settings, material, onComplete, scoreState, attemptsState, hintState, resultState, haptics)
    )
}

/**
 * Top bar of the learning check: the title turns to "Study Complete" once the check is finished,
 * and the back arrow runs onExit.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LearningCheckScreenDialogContent(finishedState: State<Boolean>, onExit: () -> Unit) {
    // Reading finishedState.value inside the title lambda subscribes to it, so setting the
    // caller's state to true recomposes the title to the completion text.
    TopAppBar(
        title = {
            Text(
                text = if (finishedState.value) "Study Complete 🎉" else "Concept Understanding Verification",
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
        },
        navigationIcon = { IconButton(onClick = onExit, content = LearningCheckScreenLambda1) },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
    )
}
