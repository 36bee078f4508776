/*
 * Lays out a black play icon, an 8 dp gap and bold 15 sp "Start Custom Practice" text as the
 * content of a RowScope slot.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object StudentStudyScreenLambda3 {
    /**
     * The icon passes null as its content description, so accessibility services skip it and the
     * text alone names the action. Both children are tinted black explicitly rather than taking
     * the inherited content color.
     */
    @JvmField
    val instance: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.PlayArrow, null, tint = Color.Black)
        Spacer(Modifier.width(8.dp))
        Text(
            text = "Start Custom Practice",
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            fontSize = 15.sp,
        )
    }
}
