/*
 * Supplies placeholder hint text for the report input: one example sentence drawn as a single Text
 * in fixed gray.
 */
package com.renledor.student.ui.study

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object QuestionReportBottomSheetLambda5 {
    @JvmField
    val instance: @Composable () -> Unit = {
        Text(
            text = "e.g. In step 2, the formula uses '+' instead of '-'...",
            color = Color(0xFF64748B),
        )
    }
}
