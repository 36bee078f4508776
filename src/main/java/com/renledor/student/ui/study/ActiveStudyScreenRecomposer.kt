package com.renledor.student.ui.study

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

internal class ActiveStudyScreenRecomposer(val onFinished: () -> Unit, val changedFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Runs ActiveStudyScreen again with the same onFinished and bit 0 of the stored flags set.
        ActiveStudyScreenKt.ActiveStudyScreen(this.onFinished, composer, RecomposeScopeImplKt.a(changedFlags or 1))
    }
}
