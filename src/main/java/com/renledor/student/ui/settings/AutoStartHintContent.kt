/*
 * Shows a small padded warning paragraph in a fixed color and small body style, made from the
 * constructor text followed by a fixed sentence about background apps being stopped.
 */
package com.renledor.student.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private class AutoStartHintContent(private val text: String) {

    /**
     * The argument becomes the sentence's first word: "Xyz" gives "Xyz phones often kill
     * background apps...", so it should not end with a space.
     */
    val content: @Composable () -> Unit = {
        val str: String = text + " phones often kill background apps and Accessibility Services automatically. Enable AutoStart and disable battery restrictions for RenleDor to keep working."
        Text(
            text = str,
            modifier = Modifier.padding(16.dp),
            color = Color(0xFFFFB347),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
