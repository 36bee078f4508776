/*
 * Builds an onValueChange callback that stores each typed text in the password state.
 */
package com.renledor.auth.ui.login

import androidx.compose.runtime.MutableState

internal fun PasswordChangeHandler(password: MutableState<String>) = { it: String ->
    password.value = it
}
