/*
 * Handles a tap on one chapter item by passing that chapter to viewModel.selectChapter first, then
 * setting expanded to false so the menu closes.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState

import com.renledor.core.common.data.QuizFileMetadata

internal class ChapterItemClick(
    private val viewModel: StudentStudyViewModel,
    private val metadata: QuizFileMetadata,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.selectChapter(metadata)
        expanded.value = false
    }
}
