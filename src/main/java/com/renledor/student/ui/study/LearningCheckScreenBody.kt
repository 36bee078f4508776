package com.renledor.student.ui.study

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.renledor.core.common.domain.models.Question
import com.renledor.database.manager.SettingsManager
import com.renledor.student.domain.model.LearningMaterial
import com.renledor.student.service.QuestionGenerationService

/**
 * Lays out the learning check inside the caller's Box. The top bar and the content get the same
 * dialogState holder, so a change made through one is seen by the other.
 */
@Composable
internal fun BoxScope.LearningCheckScreenBody(dialogState: MutableState<Any?>, onExit: () -> Unit, questionService: QuestionGenerationService, questionIndex: Int, currentQuestion: Question, answerState: MutableState<Any?>, selectedOptionState: MutableState<Any?>, feedbackState: MutableState<Any?>, progressState: State<Any?>, settings: SettingsManager, material: LearningMaterial, onComplete: () -> Unit, scoreState: MutableState<Any?>, attemptsState: MutableState<Any?>, hintState: MutableState<Any?>, resultState: MutableState<Any?>, haptics: HapticFeedback) {
    // A transparent container lets whatever the enclosing Box draws show through instead of the
    // theme background.
    Scaffold(
        topBar = {
            LearningCheckScreenDialogContent(dialogState, onExit)
        },
        containerColor = Color.Transparent,
        content = {
            LearningCheckScreenContent(questionService, questionIndex, currentQuestion, answerState, dialogState, selectedOptionState, feedbackState, progressState, settings, material, onComplete, scoreState, attemptsState, hintState, resultState, haptics)
        }
    )
}
