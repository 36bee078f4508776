/*
 * Text-change handler that stores each new value in requestReason, replacing the previous reason
 * text.
 */
package com.renledor.restriction.ui

@Suppress("ktlint:standard:function-naming")
internal class ReasonChangeHandler(
    private val requestReason: androidx.compose.runtime.MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        requestReason.value = it
    }
}
