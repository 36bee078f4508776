/*
 * Keeps the screen's five arguments in fields so StudentSettingsScreen can be called again with
 * identical values.
 */
package com.renledor.student.ui.settings

import androidx.compose.runtime.Composable
import com.renledor.settings.ui.SettingsViewModel

/** Restarts StudentSettingsScreen with the same arguments on recomposition. */
internal class StudentSettingsScreenLambda6(
    private val onNavigateBack: () -> Unit,
    private val onNavigateToPaymentSetup: () -> Unit,
    private val onOpenPrivacy: () -> Unit,
    private val onLogout: () -> Unit,
    private val viewModel: SettingsViewModel
) {
/**
 * The fields are passed positionally, so their order must match StudentSettingsScreen's parameter
 * order.
 */
@Suppress("ComposableNaming")
@Composable
        operator fun invoke() { StudentSettingsScreen(onNavigateBack, onNavigateToPaymentSetup, onOpenPrivacy, onLogout, viewModel) }
}
