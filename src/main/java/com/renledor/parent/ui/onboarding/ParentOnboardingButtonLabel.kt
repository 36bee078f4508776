/*
 * Renders the onboarding button's text from the shared step state, so it recomposes whenever the
 * step changes.
 */
package com.renledor.parent.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ParentOnboardingButtonLabel(
    private val stepState: MutableState<Int>,
    private val lastStep: Int
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Finish appears only on an exact match with lastStep.
        Text(if (stepState.value == lastStep) "Finish" else "Next")
    }
}
