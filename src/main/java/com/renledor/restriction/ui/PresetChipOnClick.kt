/*
 * Click handler for a preset chip that copies its preset string into requestReason, replacing any
 * reason text already there.
 */
package com.renledor.restriction.ui

@Suppress("ktlint:standard:function-naming")
internal class PresetChipOnClick(
    private val preset: String,
    private val requestReason: androidx.compose.runtime.MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        requestReason.value = preset
    }
}
