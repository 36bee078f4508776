package com.renledor.student.ui.study

/**
 * Shared no-op for a read-only field; typed text is never stored.
 */
internal object ExtraFieldOnValueChange : (String) -> Unit {
    override fun invoke(it: String) {
        // Ignored for menu dropdown
    }
}
