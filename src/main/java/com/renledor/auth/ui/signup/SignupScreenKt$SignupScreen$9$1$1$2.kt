/*
 * Draws the signup form and turns its inputs into a single authViewModel.signUp call. Each field
 * reads a MutableState owned by the caller and writes edits straight back, and Compose tracks
 * those reads, so any write recomposes invoke with the new values. hapticFeedbackEnabled decides
 * both the password field's keyboard action and whether the options card is composed. The
 * AuthState in state drives the centred error text, the button's enabled flag and the spinner.
 * canSubmit gates the button locally, while errorMessageState carries a separate message set by
 * the caller.
 */
package com.renledor.auth.ui.signup

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renledor.auth.ui.AuthState
import com.renledor.auth.ui.AuthViewModel
import com.renledor.core.ui.components.SkeuoButton
import com.renledor.core.ui.components.SkeuoCard

/**
 * Body of the signup form. It lays out, in order: username and email in one row, password, confirm
 * password, the optional options card, the terms row, the error displays and the submit button.
 * Every value lives in the passed MutableStates, so this class keeps no state of its own.
 *
 * What the fields hold (SignupScreen builds them): usernameState the first name, emailState the
 * last name, passwordState the email address, confirmPasswordState the password, nameState whether
 * the password is shown, hapticFeedbackEnabled whether the account is a student's (then the options
 * card picks the class into selectedOptionState), planId the role.
 */
internal class `SignupScreenKt$SignupScreen$9$1$1$2`(
    val hapticFeedbackEnabled: Boolean,
    val isDarkTheme: Boolean,
    val usernameState: MutableState<String>,
    val focusManager: FocusManager,
    val emailState: MutableState<String>,
    val passwordState: MutableState<String>,
    val accentColor: Color,
    val confirmPasswordState: MutableState<String>,
    val nameState: MutableState<Boolean>,
    val optionsExpandedState: MutableState<Boolean>,
    val selectedOptionState: MutableState<String>,
    val options: List<String>,
    val termsAcceptedState: MutableState<Boolean>,
    val appContext: Context,
    val errorMessageState: MutableState<String?>,
    val state: State<AuthState>,
    val hapticFeedback: HapticFeedback,
    val authViewModel: AuthViewModel,
    val planId: String
) : @Composable () -> Unit {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // Every modifier chain below starts from the empty Modifier held in base, so no child
        // inherits another child's sizing or padding.
        val base = Modifier
        // spacedBy puts 16dp only between children that are actually emitted, so skipping the
        // options card or the error displays leaves no empty gap; the 22dp and 26dp padding sits
        // inside the full width.
        Column(
            modifier = base.fillMaxWidth().padding(horizontal = 22.dp, vertical = 26.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // One radius is shared by the four field cards; each use converts it with .dp, giving
            // 14dp corners.
            val cornerRadius = 14f

            // Two half-width fields side by side
            Row(
                modifier = base.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f, fill = true) on both cards splits the width left after the 10dp gap
                // evenly: in a 300dp row each card gets (300 - 10) / 2 = 145dp.
                SkeuoCard(base.weight(1.0f, true), RoundedCornerShape(cornerRadius.dp)) {
                    // The field object is built from the theme flag, usernameState and
                    // focusManager, then called with the card's content scope as its receiver.
                    FirstNameField(isDarkTheme, usernameState, focusManager)(this)
                }
                SkeuoCard(base.weight(1.0f, true), RoundedCornerShape(cornerRadius.dp)) {
                    // Same pattern as the left card, but bound to emailState.
                    LastNameField(isDarkTheme, emailState, focusManager)(this)
                }
            }
            // The row ends here. The cards after it stack in the column instead of joining that
            // row.

            SkeuoCard(base.fillMaxWidth(), RoundedCornerShape(cornerRadius.dp)) {
                // Bound to passwordState; the change handler is wrapped in remember, so one
                // instance is built on first composition and reused on every recomposition, and
                // the Next key press is handed to EmailNextAction.
                OutlinedTextField(
                    value = passwordState.value,
                    onValueChange = remember { EmailChangeHandler(passwordState) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { EmailLabel(isDarkTheme)() },
                    leadingIcon = { EmailIcon(accentColor)() },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = EmailNextAction(focusManager)),
                    singleLine = true,
                    colors = fieldColors()
                )
            }
            // Bound to confirmPasswordState, which onSubmit passes to signUp untrimmed, unlike the
            // other text fields.
            SkeuoCard(base.fillMaxWidth(), RoundedCornerShape(cornerRadius.dp)) {
                // A student's password moves on to the class card; everyone else's closes the
                // keyboard.
                OutlinedTextField(
                    value = confirmPasswordState.value,
                    onValueChange = { confirmPasswordState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = {
                        Text("Password", color = if (isDarkTheme) Color(0xFF94A3B8) else Color(0xFF475569))
                    },
                    leadingIcon = {
                        Icon(
                            Icons.Filled.Lock,
                            contentDescription = "Password",
                            modifier = Modifier.size(20.dp),
                            tint = accentColor.copy(alpha = 0.8f)
                        )
                    },
                    trailingIcon = {
                        TextButton(onClick = { nameState.value = !nameState.value }) {
                            // nameState true draws the text as typed and offers Hide; false masks
                            // it with PasswordVisualTransformation and offers Show.
                            Text(
                                text = if (nameState.value) "Hide" else "Show",
                                color = accentColor,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    },
                    visualTransformation = if (nameState.value) VisualTransformation.None else PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = if (hapticFeedbackEnabled) ImeAction.Next else ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Down) },
                        onDone = { focusManager.clearFocus() }
                    ),
                    singleLine = true,
                    colors = fieldColors()
                )
            }
            // When the flag is false the card is not composed at all, yet selectedOptionState
            // keeps whatever it already held and is still passed to signUp.
            if (hapticFeedbackEnabled) {
                SkeuoCard(base.fillMaxWidth(), RoundedCornerShape(cornerRadius.dp)) {
                    // Taps on the anchor arrive through onExpandedChange and are written straight
                    // into optionsExpandedState; the menu and the trailing arrow read the same
                    // state, so they open and close together.
                    ExposedDropdownMenuBox(
                        expanded = optionsExpandedState.value,
                        onExpandedChange = { optionsExpandedState.value = it }
                    ) {
                        // readOnly with an empty onValueChange means typing cannot change the
                        // value; only picking a menu item writes selectedOptionState.
                        OutlinedTextField(
                            value = selectedOptionState.value,
                            onValueChange = {},
                            readOnly = true,
                            modifier = Modifier.menuAnchor().fillMaxWidth(),
                            label = {
                                Text("Class", color = if (isDarkTheme) Color(0xFF94A3B8) else Color(0xFF475569))
                            },
                            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = optionsExpandedState.value) },
                            singleLine = true,
                            colors = fieldColors()
                        )
                        // Dismissing, for example by tapping outside, only closes the menu and
                        // leaves the current selection as it was.
                        ExposedDropdownMenu(
                            expanded = optionsExpandedState.value,
                            onDismissRequest = { optionsExpandedState.value = false }
                        ) {
                            // Items appear in list order, and an empty options list opens an empty
                            // menu; each click stores the option text and collapses the menu in
                            // one step.
                            options.forEach { option ->
                                DropdownMenuItem(
                                    text = { Text(option, color = accentColor) },
                                    onClick = {
                                        selectedOptionState.value = option
                                        optionsExpandedState.value = false
                                    }
                                )
                            }
                        }
                    }
                }
            }

            // Terms checkbox with linked legal documents
            val linkWeight = FontWeight.Bold
            Row(
                modifier = base.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reading the value during composition subscribes this row, so a toggle redraws
                // the checkbox.
                val termsAccepted = termsAcceptedState.value
                // remember without keys creates this lambda once and returns the same instance on
                // later recompositions.
                val onCheckedChange: (Boolean) -> Unit = remember { { termsAcceptedState.value = it } }
                // The checked box and checked border use accentColor, the unchecked border is
                // slate, and the unchecked box and unchecked checkmark are transparent. Every
                // other slot uses its default.
                val checkboxColors = CheckboxDefaults.colors(
                    checkedColor = accentColor,
                    uncheckedColor = Color(0xFF64748B)
                )
                // The checkbox is fully controlled: it shows termsAccepted and changes only when
                // onCheckedChange writes the state back.
                Checkbox(termsAccepted, onCheckedChange, colors = checkboxColors)
                Spacer(base.width(6.dp))
                val builder = AnnotatedString.Builder()
                builder.append("I accept the ")
                // Each link sits between pushStringAnnotation(tag, url) and pop(), tagged TERMS or
                // PRIVACY. The click lambda looks up the tag under the tapped offset.
                builder.pushStringAnnotation("TERMS", "https://legal.example/terms")
                // pushStyle returns the style's index, and pop(index) later closes that style
                // together with anything pushed after it.
                val termsStyleIndex = builder.pushStyle(SpanStyle(color = accentColor, fontWeight = linkWeight))
                // The finally pops termsStyleIndex even if appending throws, so every pushStyle
                // call stays matched.
                try {
                    builder.append("Terms of Service")
                } finally {
                    builder.pop(termsStyleIndex)
                }
                // This plain pop closes the most recently opened remaining entry, the TERMS
                // annotation, so the tag ends with the link text and " & " stays untagged.
                builder.pop()
                builder.append(" & ")
                builder.pushStringAnnotation("PRIVACY", "https://legal.example/privacy")
                val privacyStyleIndex = builder.pushStyle(SpanStyle(color = accentColor, fontWeight = linkWeight))
                try {
                    builder.append("Privacy Policy")
                } finally {
                    builder.pop(privacyStyleIndex)
                }
                // Closes the PRIVACY annotation before the final period is appended, so the period
                // is not part of the link.
                builder.pop()
                builder.append(".")
                // ClickableText draws this same snapshot and the click lambda searches it, so a
                // tapped offset and the annotation ranges refer to the same text.
                val legalText = builder.toAnnotatedString()
                val bodyStyle = MaterialTheme.typography.bodySmall
                // Non-link text uses the body-small style with a theme-dependent colour and a 16sp
                // line height; the link spans override colour and weight.
                val legalTextStyle = bodyStyle.copy(
                    color = Color(if (isDarkTheme) 0xFF94A3B8 else 0xFF475569),
                    lineHeight = 16.sp
                )
                // @Suppress silences the deprecation warning for ClickableText. The lookup runs on
                // every tap: offset 20 falls inside TERMS and opens that link, while offset 30,
                // inside " & ", finds no annotation and does nothing.
                @Suppress("DEPRECATION")
                ClickableText(
                    text = legalText,
                    style = legalTextStyle,
                    onClick = { offset ->
                        legalText.getStringAnnotations(start = offset, end = offset).firstOrNull()?.let { link ->
                            try {
                                // FLAG_ACTIVITY_NEW_TASK lets the view intent start from
                                // appContext even when that context is not an Activity; any
                                // exception from the launch is caught, leaving the screen
                                // unchanged.
                                appContext.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(link.item)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                )
                            } catch (e: Exception) {
                            }
                        }
                    }
                )
            }

            // Copying the value into a local lets the null check below smart-cast it.
            val errorMessage = errorMessageState.value
            // Null, empty and whitespace-only messages all hide the surface, so a message of " "
            // shows nothing.
            if (errorMessage != null && !errorMessage.isBlank()) {
                val errorShape = RoundedCornerShape(12.dp)
                val errorBackground = Color(0xFF0F172A).copy(alpha = 0.85f)
                val errorBorder = BorderStroke(1.dp, Color(0xFF38BDF8))
                Surface(
                    modifier = base.fillMaxWidth(),
                    shape = errorShape,
                    color = errorBackground,
                    border = errorBorder
                ) {
                    // The text reads errorMessageState again, and orEmpty turns a null into an
                    // empty string.
                    Text(
                        text = errorMessageState.value.orEmpty(),
                        modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
                        color = Color(0xFF93C5FD),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

            // This AuthState message does not depend on errorMessageState, so both can show at
            // once.
            if (state.value is AuthState.Error) {
                val error = state.value as AuthState.Error
                val errorColor = Color(if (isDarkTheme) 0xFF93C5FD else 0xFF0284C7)
                val errorStyle = MaterialTheme.typography.bodySmall.copy(fontWeight = linkWeight)
                val errorModifier = base.fillMaxWidth()
                val errorAlign = TextAlign.Center
                // The positional arguments fill text, modifier and color, and the message is
                // centred across the full width.
                Text(error.message, errorModifier, errorColor, textAlign = errorAlign, style = errorStyle)
            }

            // Only the email, the password and the first name must be non-blank, plus accepted
            // terms. The last name and the class are not checked. Example: first name "u1", email
            // and password "x", terms unchecked gives false.
            val canSubmit = !passwordState.value.isBlank() && !confirmPasswordState.value.isBlank() &&
                !usernameState.value.isBlank() && termsAcceptedState.value
            // onSubmit reads the states when tapped: email, first and last name trimmed, the
            // password as typed, the role and the class.
            val onSubmit = {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                focusManager.clearFocus()
                authViewModel.signUp(
                    passwordState.value.trim(), confirmPasswordState.value, usernameState.value.trim(),
                    emailState.value.trim(), planId, selectedOptionState.value
                )
            }
            val submitModifier = base.fillMaxWidth().height(56.dp)
            // Loading disables the button whatever the fields hold, so a second tap cannot start
            // another signUp while one is running; for example, all fields filled with state
            // Loading gives false.
            val submitEnabled = state.value !is AuthState.Loading && canSubmit
            SkeuoButton(
                modifier = submitModifier,
                shape = RoundedCornerShape(18.dp),
                enabled = submitEnabled,
                onClick = onSubmit
            ) {
                // align(Alignment.Center) resolves on the button's content scope, and while
                // Loading the spinner replaces the label.
                if (state.value is AuthState.Loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(22.dp).align(Alignment.Center),
                        color = Color.White,
                        strokeWidth = 2.5.dp
                    )
                } else {
                    // The label turns slate when canSubmit is false, matching the disabled button;
                    // while Loading it is not drawn at all.
                    Text(
                        text = "Create Account",
                        modifier = Modifier.align(Alignment.Center),
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontWeight = FontWeight.Black,
                            color = if (canSubmit) Color.White else Color(0xFF94A3B8)
                        )
                    )
                }
            }
        }
    }

    // The text fields draw no frame of their own: the card they sit in supplies it.
    @Composable
    private fun fieldColors() = OutlinedTextFieldDefaults.colors(
        focusedTextColor = if (isDarkTheme) Color.White else Color(0xFF0F172A),
        unfocusedTextColor = if (isDarkTheme) Color.White else Color(0xFF0F172A),
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        focusedBorderColor = Color.Transparent,
        unfocusedBorderColor = Color.Transparent
    )
}
