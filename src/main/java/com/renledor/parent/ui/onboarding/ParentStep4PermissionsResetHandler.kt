/*
 * Builds a callback that sets the shared permission flag back to false.
 */
package com.renledor.parent.ui.onboarding

import androidx.compose.runtime.MutableState

fun ParentStep4PermissionsResetHandler(
    permissionState: MutableState<Boolean>,
): () -> Unit = {
    permissionState.value = false
}
