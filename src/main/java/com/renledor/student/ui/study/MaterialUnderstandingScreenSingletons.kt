/*
 * Holds four composable lambdas as top-level values: a title, a back arrow, the content of a start
 * button, and a plain "Topic Name" text. The title and the arrow take onBackground from the theme,
 * so they follow light and dark themes, while the button content uses fixed white.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal val materialTitleLambda: @Composable () -> Unit = {

    Text(
        "Material Understanding",
        color = MaterialTheme.colorScheme.onBackground,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge
    )

}
/**
 * The auto-mirrored arrow flips in right-to-left layouts, and the "Back" description lets screen
 * readers announce it.
 */
internal val materialBackIconLambda: @Composable () -> Unit = {

    Icon(
        imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
        contentDescription = "Back",
        tint = MaterialTheme.colorScheme.onBackground
    )

}
/**
 * The RowScope receiver means this can only run as content of a Row-based container such as a
 * button; the icon has no description because the label beside it carries the meaning.
 */
internal val startLearningButtonLambda: @Composable RowScope.() -> Unit = {

    Icon(Icons.Outlined.PlayArrow, contentDescription = null, tint = Color.White)
    Spacer(Modifier.width(8.dp))
    Text("Start Adaptive Learning Check →", fontSize = 16.sp, fontWeight = FontWeight.Bold)

}
/**
 * No style is given, so the text inherits the surrounding text style and colour.
 */
internal val topicNameLambda: @Composable () -> Unit = {
    Text(text = "Topic Name")
}
