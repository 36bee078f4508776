package com.renledor.student.ui.study

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * The receiver ties this to Row-scoped slots; no RowScope member is used inside.
 */
object QuestionReportBottomSheetLambda3 {
    /**
     * Colour and weight are merged into a copy of titleMedium.
     */
    @JvmField
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            text = "Question",
            style = MaterialTheme.typography.titleMedium.copy(color = Color(0xFF00D4FF), fontWeight = FontWeight.Bold),
        )
    }
}
