/*
 * Draws the email and password sign-in form: two text fields, an optional error line and a sign-in
 * button, all driven by state the caller owns and passes in. Typing writes straight into
 * emailState and passwordState. Sign-in starts either from the password field's Done key or from
 * the button, and both send the trimmed email and the raw password to authViewModel.signIn.
 * authState controls error styling, field enabling and the spinner, while isBusy locks input and
 * turns the button label into a countdown read from remainingLockSeconds. isHighlighted only
 * changes colours.
 */
package com.renledor.auth.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.renledor.auth.ui.AuthState
import com.renledor.auth.ui.AuthViewModel
import com.renledor.core.ui.components.SkeuoGlossButton
import com.renledor.core.ui.components.SkeuoInputWell

/**
 * Holds no state of its own: every value read here comes from the parameters. It recomposes when
 * the caller's State objects change, and it writes back only to emailState, passwordState and
 * passwordVisibleState.
 */
@Composable
fun BoxScope.LoginPanel(
    isBusy: Boolean,
    isHighlighted: Boolean,
    authState: State<AuthState>,
    emailState: MutableState<String>,
    focusManager: FocusManager,
    passwordState: MutableState<String>,
    passwordVisibleState: MutableState<Boolean>,
    hapticFeedback: HapticFeedback,
    authViewModel: AuthViewModel,
    remainingLockSeconds: State<Int>
) {
    // Children are spaced 16dp apart and centred horizontally. The error line, when present, is
    // one of those spaced children, so showing it pushes the button down.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 26.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each field's container colours are all set to transparent, including disabled and error,
        // so the field draws no fill of its own inside this rounded well.
        SkeuoInputWell(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp)
        ) {
            // The email field is disabled while isBusy is true or authState is Loading, and it is
            // marked as an error whenever authState is Error. Edits only write emailState, so the
            // error styling stays until the view model moves authState to another value. The Next
            // key moves focus down, which reaches the password field below.
            OutlinedTextField(
                value = emailState.value,
                onValueChange = {
                    emailState.value = it
                },
                label = { 
                    Text(
                        text = "EMAIL ID", 
                        style = MaterialTheme.typography.labelSmall.copy(
                            fontWeight = FontWeight.Black,
                            letterSpacing = 0.1.em,
                            fontSize = 10.sp
                        )
                    ) 
                },
                placeholder = { 
                    Text(
                        text = "your@email.com",
                        style = MaterialTheme.typography.bodyLarge.copy(
                            letterSpacing = 0.5.sp
                        )
                    ) 
                },
                singleLine = true,
                isError = authState.value is AuthState.Error,
                enabled = !isBusy && authState.value !is AuthState.Loading,
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Email,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = if (isHighlighted) Color.White else Color(0xFF888888)
                    )
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                shape = RoundedCornerShape(10.dp),
                textStyle = MaterialTheme.typography.bodyLarge.copy(
                    color = Color(0xFF101010),
                    fontWeight = FontWeight.W600,
                    fontSize = 16.sp,
                    letterSpacing = 0.5.sp
                ),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = if (isHighlighted) Color.White else Color(0xFF2A2A2A),
                    unfocusedBorderColor = if (isHighlighted) Color.White else Color(0xFF2A2A2A),
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent
                ),
                modifier = Modifier.fillMaxWidth()
            )
        }

        // The password well uses the same 16dp shape and full width as the email well, so the two
        // fields line up.
        SkeuoInputWell(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp)
        ) {
            // The password field never sets isError, so only the email field shows error styling.
            // It uses the same enabled rule as the email field. The visibility flag only swaps
            // PasswordVisualTransformation for no transformation. The stored passwordState value
            // is the same either way.
            OutlinedTextField(
                value = passwordState.value,
                onValueChange = {
                    passwordState.value = it
                },
                label = { 
                    Text(
                        text = "SECURE PASSWORD", 
                        style = MaterialTheme.typography.labelSmall.copy(
                            fontWeight = FontWeight.Black,
                            letterSpacing = 0.1.em,
                            fontSize = 10.sp
                        )
                    ) 
                },
                singleLine = true,
                visualTransformation = if (passwordVisibleState.value) VisualTransformation.None else PasswordVisualTransformation(),
                enabled = !isBusy && authState.value !is AuthState.Loading,
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Lock,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color(0xFF888888)
                    )
                },
                trailingIcon = {
                    TextButton(
                        onClick = { passwordVisibleState.value = !passwordVisibleState.value },
                        enabled = !isBusy
                    ) {
                        // The label names what a tap will do: "Hide" while the password is shown
                        // and "Show" while it is masked. The toggle checks only isBusy, so it
                        // stays tappable during Loading even though the field itself is disabled.
                        Text(
                            text = if (passwordVisibleState.value) "Hide" else "Show",
                            style = MaterialTheme.typography.labelMedium.copy(
                                color = Color(0xFF38BDF8),
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (!isBusy && emailState.value.isNotBlank() && passwordState.value.isNotBlank()) {
                            // The Done key runs this only when the panel is not busy and both
                            // fields are non-blank. It does not check for Loading, but the field
                            // is disabled then and cannot take input. Focus is cleared before the
                            // request is sent.
                            focusManager.clearFocus()
                            hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                            authViewModel.signIn(emailState.value.trim(), passwordState.value)
                        }
                    }
                ),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = if (isHighlighted) Color.White else Color(0xFF0F172A),
                    unfocusedBorderColor = if (isHighlighted) Color.White else Color(0xFF0F172A),
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent
                ),
                modifier = Modifier.fillMaxWidth()
            )
        }

        // Error message
        if (authState.value is AuthState.Error && !isBusy) {
            // The error text shows only when authState is Error and the panel is not busy, so
            // during a lockout the countdown on the button stands alone. The cast matches the
            // is-check just above and reads authState.value again.
            Text(
                text = (authState.value as AuthState.Error).message,
                color = if (isHighlighted) Color(0xFF93C5FD) else Color(0xFF0284C7),
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // Because the spacer is itself a Column child, the gap between the item above and the
        // button is 16 + 4 + 16 = 36dp.
        Spacer(modifier = Modifier.height(4.dp))

        // Sign in button
        val isSignInEnabled = !isBusy && authState.value !is AuthState.Loading &&
                emailState.value.isNotBlank() && passwordState.value.isNotBlank()

        // isSignInEnabled requires that the panel is not busy, authState is not Loading and both
        // fields are non-blank. For example, an email of "   " with any password leaves the button
        // disabled, because isNotBlank is false for whitespace. The click plays haptics, clears
        // focus and then calls signIn with the same trimmed-email rule as the Done key.
        SkeuoGlossButton(
            onClick = {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                focusManager.clearFocus()
                authViewModel.signIn(emailState.value.trim(), passwordState.value)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            enabled = isSignInEnabled,
            shape = RoundedCornerShape(18.dp)
        ) {
            // Loading is checked before isBusy, so a Loading state shows only the spinner even
            // during a lockout. Loading also makes isSignInEnabled false, so the button cannot be
            // pressed again while the request runs.
            if (authState.value is AuthState.Loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = Color.White,
                    strokeWidth = 2.5.dp
                )
            } else {
                // While busy, the label shows the remaining lock time. For example,
                // remainingLockSeconds = 42 gives "Locked (42s)". The label colour follows
                // isSignInEnabled: white when the button can be pressed and grey otherwise.
                Text(
                    text = if (isBusy) "Locked (${remainingLockSeconds.value}s)" else "Sign In",
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.Black,
                        letterSpacing = 0.5.sp,
                        color = if (isSignInEnabled) Color.White else Color(0xFF94A3B8)
                    )
                )
            }
        }

    }
}
