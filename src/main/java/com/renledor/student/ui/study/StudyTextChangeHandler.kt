/*
 * Text-field change callback that replaces the shared string state with each new value as it is
 * typed.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState

internal class StudyTextChangeHandler(
    private val textState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        textState.value = value
    }
}
