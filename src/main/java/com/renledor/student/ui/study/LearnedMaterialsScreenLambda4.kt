/*
 * Semibold "Start Study Session" button label; its color and size come from the enclosing button's
 * content color and text style.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val LearnedMaterialsScreenLambda4: @Composable RowScope.() -> Unit = {
    Text("Start Study Session", fontWeight = FontWeight.SemiBold)
}
