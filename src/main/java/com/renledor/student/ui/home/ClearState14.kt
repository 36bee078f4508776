/*
 * Callback that resets the shared learning material state to null each time it is invoked.
 */
package com.renledor.student.ui.home

import androidx.compose.runtime.MutableState
import com.renledor.student.domain.model.LearningMaterial

internal class ClearState14(private val state: MutableState<LearningMaterial?>) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
