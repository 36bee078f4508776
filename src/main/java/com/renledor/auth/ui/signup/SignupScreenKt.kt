package com.renledor.auth.ui.signup

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Composable
private fun SignupScreen(onContinue: () -> Unit) {
    // Navigation is left to the caller; every tap invokes onContinue.
    Button(onClick = onContinue) {
        Text("Continue", color = Color.f, fontWeight = FontWeight.G)
    }
}
