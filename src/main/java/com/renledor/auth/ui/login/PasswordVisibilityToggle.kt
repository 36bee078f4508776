/*
 * Builds a click callback that flips the password visibility flag on each call.
 */
package com.renledor.auth.ui.login

import androidx.compose.runtime.MutableState

internal fun PasswordVisibilityToggle(passwordVisible: MutableState<Boolean>) = {
    passwordVisible.value = !passwordVisible.value
}
