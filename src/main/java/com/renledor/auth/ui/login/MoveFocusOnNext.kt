/*
 * Returns a keyboard action that moves focus to the next focusable element below, used for the
 * email field's Next key.
 */
package com.renledor.auth.ui.login

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

@Composable
internal fun MoveFocusOnNext(focusManager: FocusManager): (KeyboardActionScope) -> Unit = { _: KeyboardActionScope ->
    focusManager.moveFocus(FocusDirection.Down)
}
