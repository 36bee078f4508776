/*
 * Shows the material understanding screen full-size for the material held in shared state, which
 * must be non-null when this composes. Dismissing clears it; a ready test moves the material and
 * its question count into a pair state, the type LearningCheckSurface15 reads.
 */
package com.renledor.student.ui.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.renledor.student.domain.model.LearningMaterial
import com.renledor.student.ui.study.MaterialUnderstandingScreen

internal class MaterialSurface13(
    private val state: MutableState<LearningMaterial?>,
    private val pairState: MutableState<Pair<LearningMaterial, Int>?>
) : @Composable() (() -> Unit) {
    @Composable
    override fun invoke() {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            MaterialUnderstandingScreen(
                material = state.value!!,
                onDismiss = { state.value = null },
                onTestReady = { material, questionCount ->
                    state.value = null
                    pairState.value = material to questionCount
                },
            )
        }
    }
}
