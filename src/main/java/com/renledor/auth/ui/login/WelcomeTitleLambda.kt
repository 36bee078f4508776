package com.renledor.auth.ui.login

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

// Builds the welcome title's content; cached once in ComposableSingletons.kt.
internal fun WelcomeTitleLambda(): @Composable () -> Unit = {
    Text(
        text = "Welcome to RenleDor",
        fontWeight = FontWeight.Bold
    )
}
