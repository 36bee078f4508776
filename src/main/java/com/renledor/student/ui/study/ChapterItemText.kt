/*
 * Shows a chapter item's label, taken from the metadata's chapter field, in white text.
 */
package com.renledor.student.ui.study

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.renledor.core.common.data.QuizFileMetadata

@Composable
internal fun ChapterItemText(metadata: QuizFileMetadata) {
    Text(
        text = metadata.chapter,
        color = Color.White,
    )
}
