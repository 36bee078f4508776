package com.renledor.auth.ui.login

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Builds the email field's leading icon; cached once in ComposableSingletons.kt.
internal fun EmailIconLambda(): @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Email,
        contentDescription = "Email",
        modifier = Modifier.size(20.dp),
        tint = Color(0xFF38BDF8)
    )
}
