/*
 * Builds an onValueChange callback that writes each typed text into the email state.
 */
package com.renledor.auth.ui.login

import androidx.compose.runtime.MutableState

internal fun EmailChangeHandler(email: MutableState<String>) = { it: String ->
    email.value = it
}
