/*
 * Builds a keyboard action that always clears focus first. Only when login is not locked and both
 * fields are non-blank does it give haptic feedback and call viewModel.signIn.
 */
package com.renledor.auth.ui.login

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.renledor.auth.ui.AuthViewModel

@Composable
internal fun SignInAction(
    focusManager: FocusManager,
    isLocked: Boolean,
    email: MutableState<String>,
    password: MutableState<String>,
    haptic: HapticFeedback,
    viewModel: AuthViewModel
) = { _: KeyboardActionScope ->
    focusManager.clearFocus()
    if (!isLocked && email.value.isNotBlank() && password.value.isNotBlank()) {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        // The email is trimmed but the password is sent unchanged. Because the check above uses
        // isNotBlank, a field holding only spaces counts as empty and blocks the call.
        viewModel.signIn(email.value.trim(), password.value)
    }
}
