/*
 * Click callback that writes COACHING_LECTURE into a shared source-type state, so composables
 * reading that state recompose.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState
import com.renledor.student.domain.model.LearningSourceType

internal class SelectCoachingSourceAction(
    private val typeState: MutableState<LearningSourceType>
) : () -> Unit {
    override fun invoke() {
        typeState.value = LearningSourceType.COACHING_LECTURE
    }
}
