/*
 * Holds two fixed pieces of Compose row content as singleton lambdas. One draws a play icon, an 8
 * dp gap and a medium-weight label, and the other draws a single extra-bold label. Each needs a
 * RowScope receiver, so it runs only as row content, such as a button body.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ComposableSingletonsYouTubeDistractingBlockScreenKt {
    /**
     * The icon's content description is null, so accessibility services skip it and the label text
     * carries the meaning.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.PlayArrow, null, Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text("Open Study Mode & NCERT", fontSize = 15.sp, fontWeight = FontWeight.W500)
    }

    /**
     * Holds text only, with no icon or spacer.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text("Close YouTube", fontWeight = FontWeight.ExtraBold)
    }
}
