/*
 * The explicit white color overrides whatever content color the enclosing button provides, and the
 * label is semibold; any other styling comes from the local text style.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

internal val ActiveStudyScreenLambda3: @Composable RowScope.() -> Unit = {
    Text("End Now", color = Color.White, fontWeight = FontWeight.SemiBold)
}
