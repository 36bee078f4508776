/*
 * Clears one shared state to null, then stores the given material and integer together as a Pair,
 * so (m, 3) is stored as m to 3.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState
import com.renledor.student.domain.model.LearningMaterial

internal class SelectedPairAction(
    private val state: MutableState<Any?>,
    private val selectedPairState: MutableState<Pair<LearningMaterial, Int>?>
) : (LearningMaterial, Int) -> Unit {
    override fun invoke(p1: LearningMaterial, p2: Int) {
        state.value = null
        selectedPairState.value = p1 to p2
    }
}
