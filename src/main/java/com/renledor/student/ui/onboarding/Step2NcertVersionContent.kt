/*
 * Carries the current version choice and its callback, and renders Step2NcertVersion with them
 * when invoked in composition.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.runtime.Composable

class Step2NcertVersionContent(
    private val selectedVersion: String,
    private val onVersionSelected: (String) -> Unit
) {

    @Composable
    operator fun invoke() {
        // The callee reads selectedVersion to decide which option shows as chosen.
        Step2NcertVersion(
            currentSelection = selectedVersion,
            onSelectionChanged = onVersionSelected
        )
    }
}
