/*
 * Records one fixed option as the single selected answer when invoked, replacing any earlier
 * choice.
 */
package com.renledor.restriction.ui

import androidx.compose.runtime.MutableState

internal class SelectOptionAction(
    private val option: String,
    private val selectedOptionState: MutableState<String?>
) : Function0<Unit> {
    override fun invoke() {
          selectedOptionState.value = option
    }
}
