/*
 * Defines fixed composable content slots: a white close icon, a bold Done label, and placeholder
 * and example hint texts for an optional message field.
 */
package com.renledor.student.ui.requests

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

val closeIconLambda: @Composable () -> Unit = {
    Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.White)
}

/**
 * RowScope is the receiver so this fits a Material3 button's content parameter.
 */
val doneButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Done", fontWeight = FontWeight.Bold)
}

val messagePlaceholderLambda: @Composable () -> Unit = {
    Text("Message (Optional)")
}

val exampleHintLambda: @Composable () -> Unit = {
    Text("e.g. I finished my physics assignment 20 mins early.")
}
