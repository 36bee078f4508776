package com.renledor.auth.ui.login

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Builds the password field's leading icon; cached once in ComposableSingletons.kt.
internal fun PasswordIconLambda(): @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Lock,
        contentDescription = "Password",
        modifier = Modifier.size(20.dp),
        tint = Color(0xFF0284C7)
    )
}
