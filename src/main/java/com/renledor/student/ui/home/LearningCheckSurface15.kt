/*
 * Shows the learning check screen full-size on the theme background, for the material and question
 * count held in a shared pair state. The question service and the view model's settings manager
 * are passed straight through to that screen, so this surface keeps no state of its own beyond the
 * pair it reads and clears.
 */
package com.renledor.student.ui.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.renledor.student.domain.model.LearningMaterial
import com.renledor.student.service.QuestionGenerationService
import com.renledor.student.ui.study.LearningCheckScreen

internal class LearningCheckSurface15(
    private val questionService: QuestionGenerationService,
    private val viewModel: StudentHomeViewModel,
    private val state: MutableState<Pair<LearningMaterial, Int>?>
) : @Composable() (() -> Unit) {
    @Composable
    override fun invoke() {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            // The pair must be non-null whenever this surface composes, because a null value makes
            // this line throw.
            val selected = state.value!!
            // first is the material and second the requested question count. Both back and retry
            // only clear the pair.
            LearningCheckScreen(
                material = selected.first,
                materialIndex = selected.second,
                questionGenService = questionService,
                settingsManager = viewModel.managerInstance,
                onBack = { state.value = null },
                onRetry = { state.value = null },
            )
        }
    }
}
