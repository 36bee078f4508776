/*
 * Runs the sign-up flow for one role: the form fields live in remembered state, and a
 * LaunchedEffect routes the view model's collected auth state. A pending confirmation code swaps
 * the form for the email verification step, and a successful sign-in records the account's role.
 * That recorded role opens a dialog whose Continue button clears it and passes the role to
 * navigateTo. The private SignupScreen overload only draws that button, and Kotlin selects it by
 * its single onContinue parameter.
 */
package com.renledor.auth.ui.signup

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.auth.ui.AuthState
import com.renledor.auth.ui.AuthViewModel
import com.renledor.auth.ui.verification.EmailVerificationScreen
import com.renledor.core.ui.theme.LocalThemeController
import kotlinx.coroutines.launch

/**
 * Sign-up for the role picked on the role selection screen. A sign-up that still needs its
 * confirmation code shows the email verification step; once the account is signed in, the Free Tier
 * notice is shown and Continue hands the account's role to navigateTo.
 */
@Composable
fun SignupScreen(
    role: String,
    navigateTo: (String) -> Unit,
    onSignInClick: () -> Unit = {},
    viewModel: AuthViewModel = hiltViewModel()
) {
    val isDark = LocalThemeController.current.isDarkTheme
    // Students also pick their class; the accent colour tells the two sign-ups apart.
    val isStudent = role.equals("student", ignoreCase = true)
    val accentColor = if (isStudent) Color(0xFF00E5FF) else Color(0xFF00F5A0)
    // Gives the seven labels Class 6 through Class 12, and remember keeps this same list across
    // recompositions.
    val classOptions = remember { (6..12).map { "Class $it" } }

    // These holders use remember, so typed values survive recomposition but not a configuration
    // change, because rememberSaveable isn't used.
    val firstName = remember { mutableStateOf("") }
    val lastName = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    val selectedClass = remember { mutableStateOf("") }
    val classMenuExpanded = remember { mutableStateOf(false) }
    val termsAccepted = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // Non-null while a confirmation code is pending, and it decides whether the Scaffold shows the
    // verification step or the form.
    val verification = remember { mutableStateOf<AuthState.NeedsEmailVerification?>(null) }
    // Set only on AuthState.Success. While it is non-null the Free Tier dialog stays up, because
    // onDismissRequest does nothing and only Continue clears it.
    val signedInRole = remember { mutableStateOf<String?>(null) }

    val authState = viewModel.authState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val haptics = LocalHapticFeedback.current
    val context = LocalContext.current

    // Keyed on the state value, so this effect restarts for each new state. States other than the
    // two handled here leave both holders unchanged, so an error state keeps the verification step
    // on screen.
    LaunchedEffect(authState.value) {
        when (val state = authState.value) {
            is AuthState.NeedsEmailVerification -> verification.value = state
            is AuthState.Success -> {
                // Clearing verification here puts the form, not the verification step, behind the
                // dialog.
                verification.value = null
                signedInRole.value = state.role
            }
            else -> {}
        }
    }

    // The dialog is composed next to the Scaffold. Setting signedInRole to null before calling
    // navigateTo removes it on the next recomposition.
    signedInRole.value?.let { assignedRole ->
        AlertDialog(
            onDismissRequest = {},
            text = { FreeTierMessage(isDark)() },
            confirmButton = {
                SignupScreen(onContinue = {
                    haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    signedInRole.value = null
                    navigateTo(assignedRole)
                })
            }
        )
    }

    Scaffold(snackbarHost = { SignupSnackbarHost(snackbarHostState)() }) { paddingValues ->
        val pending = verification.value
        // Read once per composition as pending, so the callbacks below use the email of this
        // pending state.
        if (pending != null) {
            // onBack drops the local verification state and asks the view model to reset. A
            // snackbar appears only when the resend callback reports true.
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
            // Errors the view model reports outside the auth state show in the form's banner.
            LaunchedEffect(viewModel) {
                // Keyed on viewModel, this collector starts when the form enters composition and
                // is cancelled while the verification step replaces the form.
                viewModel.uiError.collect { errorMessage.value = it }
            }
            // SignupScreenBackground returns a function, which is then called with the Scaffold
            // padding. The form's state holders, the auth state, the view model and onSignInClick
            // are all passed through to it.
            SignupScreenBackground(
                isDark = isDark,
                accentColor = accentColor,
                bannerText = role,
                isSubmitting = isStudent,
                nameState = firstName,
                focusManager = focusManager,
                emailState = lastName,
                passwordState = email,
                confirmState = password,
                visibilityState = passwordVisible,
                errorState = selectedClass,
                loadingState = classMenuExpanded,
                validationErrors = classOptions,
                flagState = termsAccepted,
                context = context,
                pendingState = errorMessage,
                progressState = authState,
                haptics = haptics,
                authViewModel = viewModel,
                onSignInClick = onSignInClick
            )(paddingValues)
        }
    }
}

@Composable
private fun SignupScreen(onContinue: () -> Unit) {
    // All of the button's work happens in onContinue, which the dialog supplies: a haptic tick,
    // then clearing the role, then navigation.
    Button(onClick = onContinue) {
        Text("Continue", color = Color.White, fontWeight = FontWeight.Bold)
    }
}
