/*
 * Fills the screen's box with a vertically scrolling lazy list whose rows come from
 * StudentStudyLazyListContent. All fifteen constructor values pass through unchanged and in the
 * same order, so this class only fixes spacing, padding and inset handling.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.dp
import com.renledor.student.domain.model.LearningMaterial

/**
 * The order must match StudentStudyLazyListContent's positional constructor, and because several
 * neighbouring parameters share the State<Any?> type, a swap would still compile.
 */
internal class StudentStudyBoxContent(
    private val visibleState: State<Boolean>,
    private val hapticFeedback: HapticFeedback,
    private val viewModel: StudentStudyViewModel,
    private val selectedMaterialState: MutableState<LearningMaterial?>,
    private val quizState: MutableState<Any?>,
    private val progressState: State<Any?>,
    private val scoreState: MutableState<Any?>,
    private val answerState: State<Any?>,
    private val timerState: State<Any?>,
    private val materialListState: MutableState<Any?>,
    private val headerState: State<Any?>,
    private val materialList: List<LearningMaterial>,
    private val resultState: State<Any?>,
    private val countState: State<Any?>,
    private val dialogState: MutableState<Boolean>
) : @Composable (BoxScope) -> Unit {
    /**
     * systemBarsPadding runs before the 20dp horizontal padding, so the side margins are added on
     * top of the system bar insets.
     */
    @Composable
    override fun invoke(p1: BoxScope) {
        // With top padding 16, bottom padding 48 and 16dp gaps, four rows get three gaps: the
        // first row starts 16dp down, and the last row can scroll to 48dp above the list's bottom
        // edge.
        LazyColumn(
            contentPadding = PaddingValues(top = 16.dp, bottom = 48.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = StudentStudyLazyListContent(
                visibleState,
                hapticFeedback,
                viewModel,
                selectedMaterialState,
                quizState,
                progressState,
                scoreState,
                answerState,
                timerState,
                materialListState,
                headerState,
                materialList,
                resultState,
                countState,
                dialogState
            ),
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .padding(horizontal = 20.dp)
        )
    }
}
