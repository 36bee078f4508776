/*
 * Writes each new text of the descriptive answer field into shared state, replacing the earlier
 * value.
 */
package com.renledor.restriction.ui

import androidx.compose.runtime.MutableState

internal class DescriptiveInputChange(
    private val descriptiveInputState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(input: String) {
          descriptiveInputState.value = input
    }
}
