/*
 * Displays snackbars queued on the given SnackbarHostState. They appear only when code holding
 * that same state calls showSnackbar.
 */
package com.renledor.auth.ui.signup

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class SignupSnackbarHost(private val snackbarHostState: SnackbarHostState) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SnackbarHost(hostState = snackbarHostState)
    }
}
