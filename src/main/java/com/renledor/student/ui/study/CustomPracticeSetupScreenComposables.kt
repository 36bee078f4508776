/*
 * Groups the custom practice setup screen's title, back icon and start-button label; the first two
 * take no receiver, and the last needs a RowScope for a button's content.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object CustomPracticeSetupScreenComposables {
    val titleText: @Composable () -> Unit = CustomPracticeSetupScreenLambda1
    val backIcon: @Composable () -> Unit = CustomPracticeSetupScreenLambda2
    val startButtonText: @Composable RowScope.() -> Unit = CustomPracticeSetupScreenLambda3
}
