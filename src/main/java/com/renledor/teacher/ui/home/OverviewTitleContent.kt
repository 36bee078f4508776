package com.renledor.teacher.ui.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Title slot for the overview section, drawn with FontWeight.Bold.
 */
@Composable
internal fun overviewTitleContent() {
    Text("Overview", fontWeight = FontWeight.Bold)
}
