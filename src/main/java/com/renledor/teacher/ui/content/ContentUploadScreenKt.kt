/*
 * Draws a static screen with no interaction: a column with one heading and one line that lists the
 * pipeline stages in their order.
 */
package com.renledor.teacher.ui.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ContentUploadScreen() {
    // The content starts at the top-left corner and is inset by 16dp on every side.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("AI Content Pipeline")
        Text("Upload PDF/DOCX -> Extract -> Generate Knowledge Graph -> Generate Questions")
    }
}
