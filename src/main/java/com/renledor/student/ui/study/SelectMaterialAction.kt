/*
 * Handles picking a material: it clears the visibility flag first, then stores the picked
 * LearningMaterial in the shared selection state.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState
import com.renledor.student.domain.model.LearningMaterial

internal class SelectMaterialAction(
    private val visibleState: MutableState<Boolean>,
    private val selectedMaterialState: MutableState<LearningMaterial?>
) : (LearningMaterial) -> Unit {
    override fun invoke(p1: LearningMaterial) {
        visibleState.value = false
        selectedMaterialState.value = p1
    }
}
