/*
 * Connects FairnessCenterScreen to the view model's managerInstance and to two callbacks. Dismiss
 * only hides the dialog. Confirm hides the dialog and then sets confirmVisible.
 */
package com.renledor.student.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.renledor.student.ui.fairness.FairnessCenterScreen

@Composable
fun StudentHomeScreen17Content(viewModel: StudentHomeViewModel, dialogVisible: MutableState<Boolean>, confirmVisible: MutableState<Boolean>) {
    val managerInstance = viewModel.managerInstance
    // remember has no keys here, so both lambdas keep the state objects captured on first
    // composition.
    val onDismiss = remember { { dialogVisible.value = false } }
    val onConfirm = remember {
        {
            dialogVisible.value = false
            confirmVisible.value = true
        }
    }
    FairnessCenterScreen(managerInstance, onDismiss, onConfirm)
}
