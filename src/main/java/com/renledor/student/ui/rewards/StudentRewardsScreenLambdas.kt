/*
 * Defines fixed composable content slots for the rewards screen: a credits label and a bold Unlock
 * button label.
 */
package com.renledor.student.ui.rewards

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * AnimatedContentScope is the receiver so this can serve as AnimatedContent's content; a count of
 * 12 renders as "12 Credits".
 */
val creditsLabelLambda: @Composable AnimatedContentScope.(Int) -> Unit = { count: Int ->
    Text(
        "$count Credits",
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.ExtraBold,
        style = MaterialTheme.typography.displaySmall
    )
}

val unlockButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Unlock", fontWeight = FontWeight.Bold)
}
