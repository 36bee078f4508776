/*
 * Carries the chosen stream and its callback, and renders StepStreamSelection with them when
 * invoked in composition.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.Composable

class StepStreamSelectionContent(
    private val selectedStream: String,
    private val onStreamSelected: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        // The callee marks the option matching selectedStream and reports changes through
        // onStreamChange.
        StepStreamSelection(
            selectedStream = selectedStream,
            onStreamChange = onStreamSelected
        )
    }
}
