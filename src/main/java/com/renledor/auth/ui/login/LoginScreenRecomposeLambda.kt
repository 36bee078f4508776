package com.renledor.auth.ui.login

import androidx.compose.runtime.Composable
import com.renledor.auth.ui.AuthViewModel

/**
 * Composes [LoginScreen] again with the arguments it was first called with.
 */
@Composable
internal fun LoginScreenRecomposeLambda(
    onResult: (Any) -> Unit,
    onClick: () -> Unit,
    authViewModel: AuthViewModel,
) {
    // The arguments are positional, so their order must match LoginScreen's parameter order.
    LoginScreen(
        onResult,
        onClick,
        authViewModel,
    )
}
