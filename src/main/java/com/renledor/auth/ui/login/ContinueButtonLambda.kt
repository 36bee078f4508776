package com.renledor.auth.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// Builds the continue button's label content; cached once in ComposableSingletons.kt.
internal fun ContinueButtonLambda(): @Composable RowScope.() -> Unit = {
    Text("Continue to App", color = Color.White, fontWeight = FontWeight.Bold)
}
