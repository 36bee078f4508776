/*
 * Draws the signup screen: a logo, a badge showing the banner text, a heading, the signup form
 * inside a glass card, and a link to sign in, stacked in one scrolling column over the premium
 * background. The class holds no state of its own; every MutableState it gets belongs to the
 * caller and is passed straight on to the form, so edits made in the form reach whoever created
 * them. Each time the screen is composed, the badge and form helper objects are built again from
 * these constructor values and then invoked at once.
 */
package com.renledor.auth.ui.signup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renledor.auth.ui.AuthViewModel
import com.renledor.core.ui.components.RenleDorLogo
import com.renledor.core.ui.components.GlassCard
import com.renledor.core.ui.components.PremiumBackground

/** Scrollable signup content drawn over the premium background, inset by the scaffold padding. */
internal class SignupScreenBackground(
    private val isDark: Boolean,
    private val accentColor: Color,
    private val bannerText: String,
    private val isSubmitting: Boolean,
    private val nameState: androidx.compose.runtime.MutableState<String>,
    private val focusManager: androidx.compose.ui.focus.FocusManager,
    private val emailState: androidx.compose.runtime.MutableState<String>,
    private val passwordState: androidx.compose.runtime.MutableState<String>,
    private val confirmState: androidx.compose.runtime.MutableState<String>,
    private val visibilityState: androidx.compose.runtime.MutableState<Boolean>,
    private val errorState: androidx.compose.runtime.MutableState<String>,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>,
    private val validationErrors: List<String>,
    private val flagState: androidx.compose.runtime.MutableState<Boolean>,
    private val context: android.content.Context,
    private val pendingState: androidx.compose.runtime.MutableState<String?>,
    private val progressState: androidx.compose.runtime.State<com.renledor.auth.ui.AuthState>,
    private val haptics: androidx.compose.ui.hapticfeedback.HapticFeedback,
    private val authViewModel: AuthViewModel,
    private val onSignInClick: () -> Unit
) {

    /**
     * The invoke operator lets a caller use an instance like a composable function, typically as a
     * Scaffold's content lambda; the padding it receives is applied before scrolling.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {
        PremiumBackground {
            // Modifier order matters here. The scaffold padding comes before verticalScroll, so
            // the bars stay outside the scrolling area. The 24/20 dp padding comes after it, so it
            // scrolls along with the content. imePadding comes last, adding space for the keyboard
            // inside the scroll area so the lower fields can be scrolled above the keyboard.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(it)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp, vertical = 20.dp)
                    .imePadding(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                RenleDorLogo(size = 64f)
                Spacer(modifier = Modifier.height(14.dp))

                // The badge background depends on isDark: dark mode uses one color at 85% alpha
                // and light mode another at 90%. The 1 dp border uses the accent color at half
                // alpha.
                Surface(
                    shape = RoundedCornerShape(20.dp),
                    color = if (isDark) Color(0xFF0F172A).copy(alpha = 0.85f) else Color(0xFFE0F2FE).copy(alpha = 0.9f),
                    border = BorderStroke(1.dp, accentColor.copy(alpha = 0.5f))
                ) {
                    // A RegisteringAsBadge is built from the accent color and the banner text and
                    // then called at once. The same bannerText is passed to the form below as
                    // planId, so the badge and the form get the same value.
                    RegisteringAsBadge(accentColor, bannerText)()
                }

                Spacer(modifier = Modifier.height(14.dp))
                // The heading color follows isDark, and its letter spacing is tightened by half an
                // sp.
                Text(
                    text = "Create Your Account",
                    style = MaterialTheme.typography.headlineMedium.copy(
                        color = if (isDark) Color.White else Color(0xFF0F172A),
                        fontWeight = FontWeight.ExtraBold,
                        letterSpacing = (-0.5).sp
                    )
                )

                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = "Get started in 30 seconds. No credit card required.",
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = if (isDark) Color(0xFF94A3B8) else Color(0xFF1E3A8A),
                        textAlign = TextAlign.Center
                    )
                )

                // The spacers between sections (14, 6, 24, 20 and 24 dp) set all the vertical
                // spacing, because the column adds no spacing of its own.
                Spacer(modifier = Modifier.height(24.dp))
                GlassCard(
                    modifier = Modifier.fillMaxWidth(),
                    blurRadius = 26f
                ) {
                    // The form object is given every field, flag and error state, the validation
                    // list, the context, the progress state, haptics and the view model, and is
                    // invoked immediately inside the glass card. Because it gets the same
                    // MutableState instances the caller holds, its writes are seen outside this
                    // class.
                    `SignupScreenKt$SignupScreen$9$1$1$2`(
                        hapticFeedbackEnabled = isSubmitting,
                        isDarkTheme = isDark,
                        usernameState = nameState,
                        focusManager = focusManager,
                        emailState = emailState,
                        passwordState = passwordState,
                        accentColor = accentColor,
                        confirmPasswordState = confirmState,
                        nameState = visibilityState,
                        selectedOptionState = errorState,
                        optionsExpandedState = loadingState,
                        options = validationErrors,
                        termsAcceptedState = flagState,
                        appContext = context,
                        errorMessageState = pendingState,
                        state = progressState,
                        hapticFeedback = haptics,
                        authViewModel = authViewModel,
                        planId = bannerText
                    )()
                }

                Spacer(modifier = Modifier.height(20.dp))
                // The prompt text and the Sign In text sit centered in one row, so together they
                // read as a single line.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Already have an account? ",
                        style = MaterialTheme.typography.bodyMedium.copy(color = Color(0xFF94A3B8))
                    )
                    // Only the Sign In text is clickable. Its handler is an object built from
                    // haptics and onSignInClick and used directly as the click callback.
                    Text(
                        text = "Sign In",
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = Color(0xFF00E5FF),
                            fontWeight = FontWeight.Bold
                        ),
                        modifier = Modifier.clickable(
                            onClick = `SignupScreenKt$SignupScreen$9$1$1$3$1`(haptics, onSignInClick)
                        )
                    )
                }
                // This bottom spacer keeps the sign-in row away from the lower edge once the
                // content has been scrolled to the end.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

}
