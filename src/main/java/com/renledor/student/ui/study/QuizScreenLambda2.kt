/*
 * Supplies the fixed "Back to Dashboard" label for a slot whose content runs in a RowScope.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object QuizScreenLambda2 {
    @JvmField
    val instance: @Composable RowScope.() -> Unit = {
        Text("Back to Dashboard")
    }
}
