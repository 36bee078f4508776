/*
 * Composable lambda that calls StudentStudyScreen with the view model fixed at construction, so
 * every invocation reuses that same instance.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.Composable

internal class StudentStudyScreenRecomposeAction(
    private val viewModel: StudentStudyViewModel,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : @Composable () -> Unit {
    /**
     * Restarts StudentStudyScreen with the captured view model.
     */
    @Composable
    override fun invoke() {
        StudentStudyScreen(
            viewModel
        )
    }
}
