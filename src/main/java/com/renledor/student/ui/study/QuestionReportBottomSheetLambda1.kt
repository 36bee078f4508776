package com.renledor.student.ui.study

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * Cached Compose lambda for [QuestionReportBottomSheet]: the sheet's drag handle.
 */
internal val QuestionReportBottomSheetLambda1: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .padding(top = 12.dp, bottom = 8.dp)
            .width(48.dp)
            .height(4.dp)
            .clip(CircleShape)
            .background(Color(0xFF334155), RectangleShape)
    )
}
