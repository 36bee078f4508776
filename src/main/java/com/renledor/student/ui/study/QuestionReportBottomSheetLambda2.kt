/*
 * Holds two pieces of content for a report sheet. One is a bold black "Done" label meant for a
 * RowScope, such as a button. The other is a flag icon, a spacer and a "Report a Problem" title
 * held in an object field.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Cached Compose lambda for [QuestionReportBottomSheet].
 */
internal val QuestionReportBottomSheetDoneLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Done",
        color = Color.Black,
        fontWeight = FontWeight.Bold
    )
}

/**
 * The instance has no RowScope receiver, so its three elements are emitted into whatever layout
 * the caller wraps around them. Sizing the spacer to 10 dp in both directions makes it a gap in
 * either a Row or a Column.
 */
object QuestionReportBottomSheetLambda2 {
    @JvmField
    val instance: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Flag,
            contentDescription = null,
            tint = Color(0xFF00D4FF),
            modifier = Modifier.size(20.dp),
        )
        Spacer(Modifier.size(10.dp))
        Text(
            text = "Report a Problem",
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
            color = Color.White,
        )
    }
}
