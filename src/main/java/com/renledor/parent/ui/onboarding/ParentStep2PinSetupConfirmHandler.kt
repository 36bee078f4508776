package com.renledor.parent.ui.onboarding

// Only forwards input made up entirely of digits.
fun ParentStep2PinSetupConfirmHandler(
    onConfirmChange: (String) -> Unit,
): (String) -> Unit = {
    if (it.all(Char::isDigit)) {
        // An empty string passes because all() is true when there are no characters, so the field
        // can be cleared.
        onConfirmChange(it)
    }
}
