/*
 * Renders the login form's email text field, bound both ways to the email MutableState. The field
 * is disabled while locked out or while authState is Loading. The keyboard's Next action moves
 * focus downward through MoveFocusOnNext, and the label and text colours follow showError. As a
 * BoxScope extension, it must be called inside a Box.
 */
package com.renledor.auth.ui.login

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.renledor.auth.ui.AuthState

/** Email input, the content of the input well. */
@Composable
internal fun BoxScope.EmailField(
    authState: State<AuthState>,
    isLocked: Boolean,
    focusManager: FocusManager,
    email: MutableState<String>,
    showError: Boolean
) {
    // remember with no keys creates the change handler once and reuses it on every recomposition.
    // The container and border colours are transparent in both focus states, so the field draws no
    // fill or outline of its own.
    OutlinedTextField(
        value = email.value,
        onValueChange = remember { EmailChangeHandler(email) },
        modifier = Modifier.fillMaxWidth(),
        enabled = !isLocked && authState.value !is AuthState.Loading,
        label = EmailLabel(showError),
        leadingIcon = { Icon(imageVector = Icons.Filled.Email, contentDescription = null) },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(onNext = MoveFocusOnNext(focusManager)),
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = if (showError) Color.White else Color(0xFF0F172A),
            unfocusedTextColor = if (showError) Color.White else Color(0xFF0F172A),
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent
        )
    )
}
