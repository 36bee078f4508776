/*
 * A keyboard action that ignores its scope and moves focus right, whereas the email and last-name
 * actions move it down.
 */
package com.renledor.auth.ui.signup

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

// ── First Name ───────────────────────────────────────────────────────────────
class FirstNameNextAction(private val focusManager: FocusManager) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Right)
    }
}
