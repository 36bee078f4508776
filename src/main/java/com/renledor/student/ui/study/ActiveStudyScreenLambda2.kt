/*
 * Plain "Keep Focusing" label that inherits the enclosing button's content color and text style.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ActiveStudyScreenLambda2: @Composable RowScope.() -> Unit = {
    Text("Keep Focusing")
}
