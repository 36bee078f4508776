/*
 * A keyboard action that ignores its scope and asks the FocusManager to move focus down to the
 * next focusable element.
 */
package com.renledor.auth.ui.signup

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

// ── Email ────────────────────────────────────────────────────────────────────
class EmailNextAction(private val focusManager: FocusManager) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Down)
    }
}
