/*
 * Holds two sheet fragments. One is a slate close icon whose "Close" description is read by
 * accessibility services. The other is a "Question" heading meant to run as RowScope content.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Cached Compose lambda for [QuestionReportBottomSheet].
 */
internal val QuestionReportBottomSheetCloseIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Close,
        contentDescription = "Close",
        tint = Color(0xFF94A3B8)
    )
}

/**
 * The colour is copied into the style rather than passed as a parameter, and Text then uses the
 * style's colour because none is given separately.
 */
object QuestionReportBottomSheetLambda3 {
    @JvmField
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            text = "Question",
            style = MaterialTheme.typography.titleMedium.copy(color = Color(0xFF00D4FF), fontWeight = FontWeight.Bold),
        )
    }
}
