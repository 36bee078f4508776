/*
 * Lays out the login screen body as one centered, vertically scrolling column: logo, title badge,
 * welcome text, lockout banner, attempts warning, the card holding LoginPanel, a sign-up link and
 * footer links. The caller's state holders are passed down as State or MutableState objects rather
 * than plain values, so LockoutBanner, AttemptsWarning and LoginPanel read them, and for the
 * mutable ones write them, on their own. The showForm flag and the theme's dark flag each feed
 * several children, so a change to either affects the banner, the warning and the panel at once.
 * Clicks leave through onSignUp and the context-built terms and privacy actions.
 */
package com.renledor.auth.ui.login

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renledor.auth.ui.AuthViewModel
import com.renledor.core.ui.components.RenleDorLogo
import com.renledor.core.ui.components.SkeuoCard
import com.renledor.core.ui.theme.LocalThemeController

/**
 * Declared on BoxScope, so it can only be called inside a Box content lambda;
 * LoginScreenPremiumContent calls it inside PremiumBackground to get that receiver. uiState,
 * stepState and errorState are read-only here, while emailState, passwordState and loadingState
 * are MutableState so LoginPanel can update them.
 */
@Composable
internal fun BoxScope.LoginScreenFormContent(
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
    // Modifier order matters here. The paddingValues are applied outside verticalScroll, so the
    // scroll viewport stays inside the scaffold insets. The 24/20 dp padding and imePadding come
    // after it, so they scroll with the content and let the lower fields be scrolled above the
    // keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp, vertical = 20.dp)
            .imePadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RenleDorLogo(
            size = 72f,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // A rounded surface at 80 percent opacity with a 1 dp border at 30 percent opacity frames
        // the title produced by securityCloudTitleLambda.
        Surface(
            shape = RoundedCornerShape(20.dp),
            color = Color(0xFF0F172A).copy(alpha = 0.8f),
            border = BorderStroke(
                width = 1.dp,
                color = Color(0xFF00E5FF).copy(alpha = 0.3f),
            ),
        ) {
            securityCloudTitleLambda()
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Read once from the theme CompositionLocal. Besides choosing text colors, it is passed to
        // AttemptsWarning as showError and to LoginPanel as isHighlighted.
        val isDark = LocalThemeController.current.isDarkTheme
        Text(
            text = "Welcome Back",
            style = MaterialTheme.typography.headlineMedium.copy(
                color = if (isDark) Color.White else Color(0xFF0F172A),
                fontWeight = FontWeight.Bold,
                letterSpacing = (-0.5).sp,
            ),
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = "Sign in to access your Guardian or Student workspace.",
            style = MaterialTheme.typography.bodyMedium.copy(
                color = if (isDark) Color(0xFF94A3B8) else Color(0xFF1E3A8A),
                textAlign = TextAlign.Center,
            ),
        )
        Spacer(modifier = Modifier.height(28.dp))
        // Visible exactly when showForm is true. The banner receives the uiState holder rather
        // than its current value, so the value is read inside the banner.
        AnimatedVisibility(
            visible = showForm,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            LockoutBanner(lockoutSecondsRemaining = uiState)
        }
        // Shown only while the form is hidden and one or two attempts remain.
        AnimatedVisibility(
            visible = !showForm && stepState.value != null && stepState.value!! in 1 until 3,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The !! in the condition cannot throw, because the null check before it
            // short-circuits the && chain. A value of 2 shows the warning, while 0, 3 or null hide
            // it.
            AttemptsWarning(attemptsLeft = stepState, showError = isDark)
        }
        SkeuoCard(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(26.dp),
        ) {
            // showForm feeds isBusy, loadingState feeds passwordVisibleState, and uiState feeds
            // remainingLockSeconds. The same holders seen by the banner and warning therefore also
            // drive the panel.
            LoginPanel(
                isBusy = showForm,
                isHighlighted = isDark,
                emailState = emailState,
                passwordState = passwordState,
                focusManager = focusManager,
                authState = errorState,
                passwordVisibleState = loadingState,
                hapticFeedback = hapticFeedback,
                authViewModel = authViewModel,
                remainingLockSeconds = uiState,
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Don't have an account? ",
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = if (isDark) Color(0xFF94A3B8) else Color(0xFF475569),
                ),
            )
            Text(
                text = "Sign Up",
                modifier = Modifier.clickable {
                    // Feedback is requested first, then onSignUp hands control back to the caller;
                    // nothing in this function's own state changes on the tap.
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    onSignUp()
                },
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = Color(if (isDark) 0xFF38BDF8 else 0xFF0284C7),
                    fontWeight = FontWeight.SemiBold,
                ),
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "RenleDor \u2022 ",
                style = MaterialTheme.typography.labelSmall.copy(
                    color = Color(0xFF64748B),
                ),
            )
            Text(
                text = "Terms of Service",
                modifier = Modifier.clickable(onClick = OpenTermsAction(context)),
                style = MaterialTheme.typography.labelSmall.copy(
                    color = Color(0xFF94A3B8),
                    fontWeight = FontWeight.Medium,
                ),
            )
            Text(
                text = " \u2022 ",
                style = MaterialTheme.typography.labelSmall.copy(
                    color = Color(0xFF64748B),
                ),
            )
            Text(
                text = "Privacy Policy",
                modifier = Modifier.clickable(onClick = OpenPrivacyAction(context)),
                style = MaterialTheme.typography.labelSmall.copy(
                    color = Color(0xFF94A3B8),
                    fontWeight = FontWeight.Medium,
                ),
            )
        }
    }
}
