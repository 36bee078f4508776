package com.renledor.student.ui.study

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class StudentStudyScreenRecomposeAction(
    private val viewModel: StudentStudyViewModel,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * Restarts StudentStudyScreen with the captured arguments. OR-ing in 1 forces the restarted
     * call to recompose instead of skipping.
     */
    override fun invoke(p1: Composer, p2: Int) {
        StudentStudyScreen(
            viewModel,
            p1,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
