/*
 * Draws the code-entry step and sends its three actions out: verifyEmailOtp with the typed code,
 * resendVerificationEmail with a result callback, and a mail-app launch that needs no view model.
 * Only the code and an error line are local state. Everything else comes from the view model: its
 * authState, whose Loading case disables input, and its uiError stream, whose messages fill the
 * error line. The caller decides what happens next by watching the same authState; LoginScreen,
 * for example, drops this step once the state turns to Success.
 */
package com.renledor.auth.ui.verification

import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renledor.auth.ui.AuthState
import com.renledor.auth.ui.AuthViewModel
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.theme.LocalThemeController

/**
 * The email confirmation step shown by the sign-up and log-in screens while the auth state asks
 * for it: the 6-digit code from the mail is checked with verifyEmailOtp (which saves role when it is
 * not blank), Resend asks for a new code and reports through onCodeResent, and onBack returns to
 * the form. A refused code leaves this step open and shows the view model's message.
 */
@Composable
fun EmailVerificationScreen(
    email: String,
    role: String,
    viewModel: AuthViewModel,
    onBack: () -> Unit,
    onCodeResent: (Boolean) -> Unit = {},
    paddingValues: PaddingValues = PaddingValues()
) {
    // One accent used for the badge fill and border at different alphas, the focused field border
    // and the Verify button.
    val emeraldAccent = Color(0xFF00F5A0)
    val isDark = LocalThemeController.current.isDarkTheme
    // Delegated with by, so every change of the view model's state recomposes this screen.
    val authState by viewModel.authState.collectAsState()
    val code = remember { mutableStateOf("") }
    // Null hides the message line; it is set from uiError and cleared by any accepted edit of the
    // code.
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    // True only for AuthState.Loading; it disables the code field, Verify and Resend, while the
    // back icon and Change email stay usable.
    val isLoading = authState is AuthState.Loading

    // Keyed on the view model, so one collector runs for the life of this screen and is cancelled
    // when it leaves composition; a different view model instance would restart it.
    LaunchedEffect(viewModel) {
        viewModel.uiError.collect { errorMessage.value = it }
    }

    PremiumBackground {
        // Scaffold insets are applied outside the scroll, while the inner padding and imePadding
        // sit inside it, so the content can scroll clear of the keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 20.dp)
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // The same onBack as Change email below; LoginScreen uses it to close this step
                // and reset the auth state.
                IconButton(onClick = onBack, content = ComposableSingletonsEmailVerificationScreen.backIcon)
            }
            Spacer(modifier = Modifier.height(16.dp))
            // RoundedCornerShape(50) means 50 percent corners, giving a pill-shaped badge.
            Surface(
                shape = RoundedCornerShape(50),
                color = emeraldAccent.copy(alpha = 0.12f),
                border = BorderStroke(1.dp, emeraldAccent.copy(alpha = 0.4f)),
                content = ComposableSingletonsEmailVerificationScreen.confirmationBadge
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = "Verify Your Email",
                style = MaterialTheme.typography.headlineMedium.copy(
                    color = if (isDark) Color.White else Color(0xFF0F172A),
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.height(6.dp))
            // Echoes the address passed in, which is also the one used for verify and resend.
            Text(
                text = "Enter the 6-digit code sent to $email",
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = if (isDark) Color(0xFF94A3B8) else Color(0xFF1E3A8A),
                    textAlign = TextAlign.Center
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Only digits are kept, at most six of them.
            OutlinedTextField(
                value = code.value,
                onValueChange = { typed ->
                    if (typed.length <= 6) {
                        // The length check runs on the raw input before filtering, so seven typed
                        // characters are refused whole; for example "12a4" becomes "124", while
                        // pasting "123 456" leaves the previous code unchanged.
                        code.value = typed.filter { it.isDigit() }
                        // An accepted edit clears a stale error, so the message only ever
                        // describes the latest attempt.
                        errorMessage.value = null
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading,
                placeholder = ComposableSingletonsEmailVerificationScreen.codePlaceholder,
                singleLine = true,
                textStyle = TextStyle(
                    color = if (isDark) Color.White else Color(0xFF0F172A),
                    fontSize = 24.sp,
                    fontFamily = FontFamily.Monospace,
                    letterSpacing = 12.sp,
                    textAlign = TextAlign.Center
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
                shape = RoundedCornerShape(16.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = emeraldAccent,
                    unfocusedBorderColor = Color(0xFF334155)
                )
            )
            // Shown only while a message is set; the spacer sits inside the let, so no gap is left
            // without one.
            errorMessage.value?.let { message ->
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth(),
                    color = if (isDark) Color(0xFF93C5FD) else Color(0xFF0284C7),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Enabled only with exactly six digits and no request running; nothing is returned
            // here, the outcome arrives later through authState or the message stream.
            Button(
                onClick = { viewModel.verifyEmailOtp(email, code.value, role) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp),
                enabled = code.value.length == 6 && !isLoading,
                shape = RoundedCornerShape(18.dp),
                colors = ButtonDefaults.buttonColors(containerColor = emeraldAccent, contentColor = Color.Black)
            ) {
                // The spinner takes the label's place inside the fixed 54 dp button, so the layout
                // does not jump while loading.
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(22.dp), color = Color.Black, strokeWidth = 2.5.dp)
                } else {
                    Text(text = "Verify Email", fontWeight = FontWeight.Bold)
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            OutlinedButton(
                onClick = {
                    try {
                        // ACTION_MAIN with CATEGORY_APP_EMAIL opens the device's mail app, and
                        // NEW_TASK lets it start even when the context is not an Activity. Any
                        // exception, such as no mail app being installed, is caught and the tap
                        // does nothing.
                        context.startActivity(
                            Intent(Intent.ACTION_MAIN)
                                .addCategory(Intent.CATEGORY_APP_EMAIL)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } catch (e: Exception) {
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                content = ComposableSingletonsEmailVerificationScreen.openInboxButtonContent
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Forwards the view model's sent flag unchanged; the caller decides what to show, and
            // LoginScreen shows a snackbar only when it is true.
            TextButton(
                onClick = { viewModel.resendVerificationEmail(email) { sent -> onCodeResent(sent) } },
                enabled = !isLoading,
                content = ComposableSingletonsEmailVerificationScreen.resendButtonContent
            )
            // Calls the same onBack as the top icon, returning to the form where the address can
            // be changed.
            TextButton(
                onClick = onBack,
                content = ComposableSingletonsEmailVerificationScreen.changeEmailButtonContent
            )
        }
    }
}
