/*
 * Exposes three internal button-content lambdas publicly, each with a RowScope receiver so it can
 * be passed directly as a Material3 Button's content slot.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ActiveStudyScreenComposables {
    val endFocusSessionButtonContent: @Composable RowScope.() -> Unit = ActiveStudyScreenLambda1
    val keepFocusingButtonContent: @Composable RowScope.() -> Unit = ActiveStudyScreenLambda2
    val endNowButtonContent: @Composable RowScope.() -> Unit = ActiveStudyScreenLambda3
}
