package com.renledor.student.ui.study

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Cached Compose lambda for [QuestionReportBottomSheet].
 */
internal val QuestionReportBottomSheetLambda4: @Composable () -> Unit = {
    Text(
        text = "Additional details (optional)",
        color = Color(0xFF94A3B8)
    )
}
