package com.renledor.student.ui.study

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Cached Compose lambda for [QuestionReportBottomSheet].
 */
internal val QuestionReportBottomSheetLambda2: @Composable RowScope.() -> Unit = {
    Text(
        text = "Done",
        color = Color.Black,
        fontWeight = FontWeight.G
    )
}
