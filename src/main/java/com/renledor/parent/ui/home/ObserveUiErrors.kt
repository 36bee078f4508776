/*
 * Shows each message from the view model's error flow as a snackbar, one after another.
 */
package com.renledor.parent.ui.home

import androidx.compose.material3.SnackbarHostState

internal suspend fun ObserveUiErrors(
    viewModel: ParentHomeViewModel,
    snackbarHostState: SnackbarHostState,
) {
    viewModel.uiError.collect { message ->
        snackbarHostState.showSnackbar(message)
    }
}
