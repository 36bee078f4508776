/*
 * Builds the study screen's lazy list as four fixed rows in this order: learned header, practice
 * header, quiz setup card and start-practice card. Each row constructs its wrapper object and
 * calls it at once with the row's LazyItemScope, handing each wrapper only the states it uses.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.renledor.student.domain.model.LearningMaterial

internal class StudentStudyLazyListContent(
    private val visibleState: State<Boolean>,
    private val hapticFeedback: HapticFeedback,
    private val viewModel: StudentStudyViewModel,
    private val selectedMaterialState: MutableState<LearningMaterial?>,
    private val quizState: State<Any?>,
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
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // A null key makes the row's position its key, so inserting a row before this one would
        // shift the identity of every row after it.
        p1.item(
            key = null,
            contentType = null,
            content = { LearnedHeaderItem(visibleState)(this) }
        )
        p1.item(
            key = null,
            contentType = null,
            content = { StartPracticeHeaderItem(hapticFeedback, viewModel)(this) }
        )
        // Arguments bind to QuizSetupItem by position, not by name, so scoreState fills its
        // selectedMaterialState slot and materialListState fills its answerState slot.
        p1.item(
            key = null,
            contentType = null,
            content = { QuizSetupItem(
                    selectedMaterialState,
                    quizState,
                    progressState,
                    viewModel,
                    scoreState,
                    answerState,
                    timerState,
                    materialListState,
                    headerState,
                    materialList,
                    resultState,
                    countState,
                    hapticFeedback
                )(this) }
        )
        // dialogState becomes the card's click flag, so tapping this fourth row sets
        // dialogState.value to true.
        p1.item(
            key = null,
            contentType = null,
            content = { StartPracticeItem(hapticFeedback, dialogState)(this) }
        )
    }
}
