/*
 * Holds a slate "Additional details (optional)" label and, in an object field, a 1 dp dark box
 * that spans the full width as a divider line.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Cached Compose lambda for [QuestionReportBottomSheet].
 */
internal val QuestionReportBottomSheetDetailsLabel: @Composable () -> Unit = {
    Text(
        text = "Additional details (optional)",
        color = Color(0xFF94A3B8)
    )
}

/**
 * fillMaxWidth takes the parent's maximum width constraint, so the line is only as wide as its
 * container allows.
 */
object QuestionReportBottomSheetLambda4 {
    @JvmField
    val instance: @Composable () -> Unit = {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(0xFF1E2530)),
        )
    }
}
