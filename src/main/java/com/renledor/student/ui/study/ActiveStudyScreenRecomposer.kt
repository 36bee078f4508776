package com.renledor.student.ui.study

import androidx.compose.runtime.Composable

internal class ActiveStudyScreenRecomposer(val onFinished: () -> Unit, val changedFlags: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Runs ActiveStudyScreen again with the same onFinished.
        ActiveStudyScreen(this.onFinished)
    }
}
