/*
 * Renders the contents of the fetch button inside a RowScope and switches on a loading flag. While
 * loading, it shows a small progress spinner and a scraping message; otherwise it shows a play
 * icon and the fetch prompt.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.StudyFetchButtonLabel(loadingState: State<Boolean>) {
    // Reading the state value here subscribes this composable, so toggling the flag recomposes the
    // label between the two branches.
    if (loadingState.value) {
        // The spinner matches the 20dp icon of the other branch, so the leading element keeps one
        // size across both states.
        CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color(0xFFFF5252), strokeWidth = 2.dp)
        Spacer(modifier = Modifier.width(10.dp))
        Text("Scraping YouTube Transcripts...", color = Color.White, fontWeight = FontWeight.Medium)
    } else {
        Icon(Icons.Default.PlayArrow, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color(0xFFFF5252))
        Spacer(modifier = Modifier.width(8.dp))
        Text("✨ Fetch YouTube Video & Transcript", color = Color.White, fontWeight = FontWeight.Medium)
    }
}
