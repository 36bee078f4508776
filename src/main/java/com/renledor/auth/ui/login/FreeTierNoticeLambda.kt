package com.renledor.auth.ui.login

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Builds the free-tier notice's content; cached once in ComposableSingletons.kt.
internal fun FreeTierNoticeLambda(): @Composable () -> Unit = {
    Text(
        text = "You are on the Free Tier. Upgrade to Family Pro for unlimited curriculum study quizzes, multi-child sync, and custom curfew schedules."
    )
}
