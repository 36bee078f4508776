/*
 * Renders the quiz setup lazy-list row as a full-width rounded card and hands everything inside it
 * to QuizSetupBody. The thirteen constructor values are passed on unchanged and in the same order,
 * so this class owns only the card's shape, fill and border.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import com.renledor.student.domain.model.LearningMaterial

/**
 * Callers bind these by position, and StudentStudyLazyListContent's argument names differ from the
 * names here, so trace a state by its slot rather than by its name.
 */
internal class QuizSetupItem(
    private val materialState: MutableState<LearningMaterial?>,
    private val loadingState: State<Any?>,
    private val quizState: State<Any?>,
    private val viewModel: StudentStudyViewModel,
    private val selectedMaterialState: MutableState<Any?>,
    private val progressState: State<Any?>,
    private val scoreState: State<Any?>,
    private val answerState: MutableState<Any?>,
    private val timerState: State<Any?>,
    private val materialList: List<LearningMaterial>,
    private val headerState: State<Any?>,
    private val resultState: State<Any?>,
    private val hapticFeedback: HapticFeedback
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // Uses the same 20dp shape and 85% alpha fill as the start-practice card, while this
        // border uses another color at 0.5 alpha.
        Surface(
            shape = RoundedCornerShape(20.dp),
            color = Color(0xFF0F172A).copy(alpha = 0.85f),
            border = BorderStroke(1.2.dp, Color(0xFF10B981).copy(alpha = 0.5f)),
            modifier = Modifier.fillMaxWidth()
        ) {
            QuizSetupBody(
                materialState,
                loadingState,
                quizState,
                viewModel,
                selectedMaterialState,
                progressState,
                scoreState,
                answerState,
                timerState,
                materialList,
                headerState,
                resultState,
                hapticFeedback
            )
        }
    }
}
