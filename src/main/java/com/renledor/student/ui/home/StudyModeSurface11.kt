/*
 * Shows the study mode entry screen full-size on the theme background. Going back only sets the
 * visibility flag to false. Picking a material also sets that flag to false and then stores the
 * chosen material in a second state, the same nullable material type that MaterialSurface13 reads.
 */
package com.renledor.student.ui.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.renledor.student.domain.model.LearningMaterial
import com.renledor.student.ui.study.StudyModeEntryScreen

internal class StudyModeSurface11(
    private val visibleState: MutableState<Boolean>,
    private val selectedState: MutableState<LearningMaterial?>
) : @Composable() (() -> Unit) {
    @Composable
    override fun invoke() {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            StudyModeEntryScreen(
                onBackClick = { visibleState.value = false },
                onMaterialClick = { material ->
                    visibleState.value = false
                    selectedState.value = material
                },
            )
        }
    }
}
