package com.renledor.student.ui.study

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.PremiumBackground

@Composable
fun CustomPracticeSetupScreen(
    onNavigateBack: () -> Unit,
    onStartPractice: (Long, Long, Int?, Int?) -> Unit,
    viewModel: CustomPracticeSetupViewModel = hiltViewModel()
) {
    // Each emission from these flows recomposes the screen with the latest value.
    val config by viewModel.config.collectAsState()
    val options by viewModel.options.collectAsState()
    val userTier by viewModel.userTier.collectAsState()

    // Plain remember keeps these flags across recompositions but not across configuration changes
    // or process death, so an open menu, sheet or dialog resets to closed.
    var isMenuOpen by remember { mutableStateOf(false) }
    var isSheetOpen by remember { mutableStateOf(false) }
    var isDialogOpen by remember { mutableStateOf(false) }

    Scaffold(
        topBar = { CustomPracticeSetupTopBar(onBack = onNavigateBack) }
    ) { padding ->
        PremiumBackground {
            // Scaffold padding is passed down so content is not drawn under the top bar.
            CustomPracticeSetupContent(
                contentPadding = padding,
                config = config,
                options = options,
                userTier = userTier,
                isMenuOpen = isMenuOpen,
                isSheetOpen = isSheetOpen,
                isDialogOpen = isDialogOpen,
                viewModel = viewModel,
                onStartPractice = onStartPractice
            )
        }
    }
}
