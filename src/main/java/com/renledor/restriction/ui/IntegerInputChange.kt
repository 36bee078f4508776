/*
 * Stores each edit of the integer answer field as raw text; no parsing or checking happens here.
 */
package com.renledor.restriction.ui

import androidx.compose.runtime.MutableState

internal class IntegerInputChange(
    private val integerInputState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(input: String) {
          integerInputState.value = input
    }
}
