/*
 * Builds the custom practice setup screen as a Scaffold whose top bar calls onNavigateBack and
 * whose body draws CustomPracticeSetupContent over a PremiumBackground. It collects the view
 * model's config, options and user tier as Compose state, keeps three remembered open flags, and
 * hands all of them down with the start callback.
 */
package com.renledor.student.ui.study

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.PremiumBackground

@Composable
fun CustomPracticeSetupScreen(
    onNavigateBack: () -> Unit,
    onStartPractice: (List<String>, List<String>, Int, Int?) -> Unit,
    viewModel: CustomPracticeSetupViewModel = hiltViewModel()
) {
    // The State holders themselves are passed rather than their values, so reads happen inside the
    // content.
    val config = viewModel.config.collectAsState()
    val options = viewModel.options.collectAsState()
    val userTier = viewModel.userTier.collectAsState()

    // These start closed and go to the content as the exam, subject and syllabus menu states, in
    // that order.
    val isMenuOpen = remember { mutableStateOf(false) }
    val isSheetOpen = remember { mutableStateOf(false) }
    val isDialogOpen = remember { mutableStateOf(false) }

    Scaffold(
        topBar = { CustomPracticeSetupTopBar(onBack = onNavigateBack) }
    ) { padding ->
        PremiumBackground {
            CustomPracticeSetupContent(
                contentPadding = padding,
                configState = config,
                optionsState = options,
                userTierState = userTier,
                examMenuState = isMenuOpen,
                subjectMenuState = isSheetOpen,
                syllabusMenuState = isDialogOpen,
                viewModel = viewModel,
                onStartPractice = onStartPractice
            )
        }
    }
}
