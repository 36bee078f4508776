/*
 * Wraps the login form in PremiumBackground and forwards all thirteen of its arguments to
 * LoginScreenFormContent unchanged, adding no state or logic of its own. Any parameter added to
 * the form must therefore be threaded through here as well.
 */
package com.renledor.auth.ui.login

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.renledor.auth.ui.AuthViewModel
import com.renledor.core.ui.components.PremiumBackground

/**
 * Scaffold content of the login screen: draws the premium background and
 * places the login form on top of it.
 */
@Composable
internal fun LoginScreenPremiumContent(
    paddingValues: PaddingValues,
    showForm: Boolean,
    uiState: State<Int>,
    stepState: State<Int?>,
    emailState: MutableState<String>,
    passwordState: MutableState<String>,
    focusManager: FocusManager,
    errorState: State<com.renledor.auth.ui.AuthState>,
    loadingState: MutableState<Boolean>,
    hapticFeedback: HapticFeedback,
    authViewModel: AuthViewModel,
    onSignUp: () -> Unit,
    context: Context,
) {
    // The content lambda of PremiumBackground supplies the BoxScope receiver that
    // LoginScreenFormContent is declared on, so the form can only be composed inside this
    // background.
    PremiumBackground {
        LoginScreenFormContent(
            paddingValues = paddingValues,
            showForm = showForm,
            uiState = uiState,
            stepState = stepState,
            emailState = emailState,
            passwordState = passwordState,
            focusManager = focusManager,
            errorState = errorState,
            loadingState = loadingState,
            hapticFeedback = hapticFeedback,
            authViewModel = authViewModel,
            onSignUp = onSignUp,
            context = context,
        )
    }
}
