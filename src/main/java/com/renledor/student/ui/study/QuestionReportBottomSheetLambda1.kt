/*
 * Defines two drag-handle drawings for a bottom sheet. One is a 48 by 4 dp slate bar with vertical
 * padding, exposed as an internal value. The other is a 40 by 4 dp white bar with top padding
 * only, held in an object field. In both, padding comes before the size modifiers, so the padding
 * sits outside the bar. Clip comes before background, so the fill is cut to the rounded shape.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * Cached Compose lambda for [QuestionReportBottomSheet]: the sheet's drag handle.
 */
internal val QuestionReportBottomSheetHandle: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .padding(top = 12.dp, bottom = 8.dp)
            .width(48.dp)
            .height(4.dp)
            .clip(CircleShape)
            .background(Color(0xFF334155), RectangleShape)
    )
}

/**
 * Here a 100 dp corner radius is larger than half of the 4 dp height, so the corners are clamped
 * and the bar ends as a full pill, like a CircleShape would.
 */
object QuestionReportBottomSheetLambda1 {
    @JvmField
    val instance: @Composable () -> Unit = {
        // Sheet drag handle
        Box(
            modifier =
                Modifier
                    .padding(top = 12.dp)
                    .width(40.dp)
                    .height(4.dp)
                    .clip(RoundedCornerShape(100.dp))
                    .background(Color.White),
        )
    }
}
