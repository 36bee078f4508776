/*
 * Places a SnackbarHost for the given state, so messages shown through it, like those from
 * ObserveUiErrors, appear.
 */
package com.renledor.parent.ui.home

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
internal fun ParentHomeSnackbarHost(snackbarHostState: SnackbarHostState) {
    SnackbarHost(hostState = snackbarHostState)
}
