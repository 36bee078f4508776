/*
 * Draws the label for one duration option, such as "30 min" for 30 minutes. The text is black and
 * bold when selected and white and medium otherwise.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

internal class StudentStudyScreenKt_StudentStudyScreen_11_1_3_1_1_6_1_1_2(
    private val minutes: Int,
    private val selected: Boolean
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Text(
            "" + minutes + " min", Modifier.padding(vertical = 10.dp),
            color = if (selected) Color.Black else Color.White,
            fontWeight = if (selected) FontWeight.Bold
            else FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
