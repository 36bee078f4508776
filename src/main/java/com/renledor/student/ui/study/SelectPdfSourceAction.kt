/*
 * Click callback that sets the shared source-type state to PDF_DOCUMENT, replacing whichever
 * source type was held before.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState
import com.renledor.student.domain.model.LearningSourceType

internal class SelectPdfSourceAction(
    private val typeState: MutableState<LearningSourceType>
) : () -> Unit {
    override fun invoke() {
        typeState.value = LearningSourceType.PDF_DOCUMENT
    }
}
