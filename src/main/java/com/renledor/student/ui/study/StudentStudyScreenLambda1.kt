/*
 * Supplies a short "Launch" label in semibold 12 sp text for a RowScope slot. It sets no color, so
 * the color comes from the surrounding content color.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object StudentStudyScreenLambda1 {
    @JvmField
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            text = "Launch",
            fontWeight = FontWeight.SemiBold,
            fontSize = 12.sp,
        )
    }
}
