/*
 * Callback that clears the held learning material by setting its shared state back to null.
 */
package com.renledor.student.ui.home

import androidx.compose.runtime.MutableState
import com.renledor.student.domain.model.LearningMaterial

internal class ClearState12(private val state: MutableState<LearningMaterial?>) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
