package com.renledor.auth.ui.login

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.auth.ui.AuthState
import com.renledor.auth.ui.AuthViewModel
import com.renledor.auth.ui.splash.isTrialExpired
import com.renledor.auth.ui.verification.EmailVerificationScreen
import kotlinx.coroutines.launch

/**
 * Email and password log-in. The view model counts failures and locks the form (30 s after four,
 * 60 s after six, 300 s after eight); an address that is not confirmed yet opens the email
 * verification step. Once signed in, a free account past its 30-day trial goes to the paywall, as
 * from the splash; one still in its trial sees the Free Tier notice first; Continue (or, for
 * premium, the sign-in itself) hands the account's role to navigateTo.
 */
@Composable
fun LoginScreen(
    navigateTo: (String) -> Unit,
    onSignUp: () -> Unit = {},
    viewModel: AuthViewModel = hiltViewModel()
) {
    val authState = viewModel.authState.collectAsState()
    val lockoutSeconds = viewModel.lockoutSecondsRemaining.collectAsState()
    val attemptsLeft = viewModel.remainingAttemptsBeforeLockout.collectAsState()
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    val verification = remember { mutableStateOf<AuthState.NeedsEmailVerification?>(null) }
    val freeTierRole = remember { mutableStateOf<String?>(null) }
    val isLocked = lockoutSeconds.value > 0

    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val hapticFeedback = LocalHapticFeedback.current
    val context = LocalContext.current

    LaunchedEffect(authState.value) {
        when (val state = authState.value) {
            is AuthState.NeedsEmailVerification -> verification.value = state
            is AuthState.Success -> {
                verification.value = null
                if (isTrialExpired(state)) navigateTo("paywall")
                else if (state.tier != "premium") freeTierRole.value = state.role else navigateTo(state.role)
            }
            else -> {}
        }
    }

    freeTierRole.value?.let { role ->
        AlertDialog(
            onDismissRequest = {},
            title = welcomeTitleLambda,
            text = freeTierNoticeLambda,
            confirmButton = {
                Button(
                    onClick = HapticClickAction(hapticFeedback) {
                        freeTierRole.value = null
                        navigateTo(role)
                    },
                    content = continueButtonLambda
                )
            }
        )
    }

    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { paddingValues ->
        val pending = verification.value
        if (pending != null) {
            EmailVerificationScreen(
                email = pending.email,
                role = pending.role,
                viewModel = viewModel,
                onBack = {
                    verification.value = null
                    viewModel.resetState()
                },
                onCodeResent = { sent ->
                    if (sent) scope.launch { snackbarHostState.showSnackbar("Verification code sent to ${pending.email}") }
                },
                paddingValues = paddingValues
            )
        } else {
            // Errors the view model reports outside the auth state show as a snackbar.
            LaunchedEffect(viewModel) {
                viewModel.uiError.collect { snackbarHostState.showSnackbar(it) }
            }
            LoginScreenPremiumContent(
                paddingValues = paddingValues,
                showForm = isLocked,
                uiState = lockoutSeconds,
                stepState = attemptsLeft,
                emailState = email,
                passwordState = password,
                focusManager = focusManager,
                errorState = authState,
                loadingState = passwordVisible,
                hapticFeedback = hapticFeedback,
                authViewModel = viewModel,
                onSignUp = onSignUp,
                context = context,
            )
        }
    }
}
