/*
 * Renders a single-line last-name text field whose text lives in a MutableState passed in by the
 * caller. Each edit goes through LastNameChangeHandler into that state. The IME shows a Next key,
 * which runs LastNameNextAction to move focus down. The container and border are transparent, so
 * only the label and text show over whatever is drawn behind the field.
 */
package com.renledor.auth.ui.signup

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction

class LastNameField(
    private val isActive: Boolean,
    private val valueState: MutableState<String>,
    private val focusManager: FocusManager
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // Reading valueState.value here subscribes this composable to the state. Each write by the
        // change handler therefore recomposes the field with the new text.
        val lastName = valueState.value
        // The handler is remembered without keys. The one built on first composition keeps writing
        // to the state object it was built with.
        OutlinedTextField(
            value = lastName,
            onValueChange = remember { LastNameChangeHandler(valueState) },
            modifier = Modifier.fillMaxWidth(),
            label = { LastNameLabel(isActive)() },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(
                onNext = LastNameNextAction(focusManager)
            ),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = if (isActive) Color.White else Color(0xFF0F172A),
                unfocusedTextColor = if (isActive) Color.White else Color(0xFF0F172A),
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent
            )
        )

    }
}
