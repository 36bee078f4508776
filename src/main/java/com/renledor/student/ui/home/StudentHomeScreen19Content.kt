/*
 * Connects FamilyAgreementScreen to the view model's managerInstance and to two named callback
 * objects. Dismiss hides the dialog, and confirm hides it and sets confirmVisible. Each object is
 * remembered without keys, so it keeps the state objects from first composition.
 */
package com.renledor.student.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.renledor.student.ui.agreement.FamilyAgreementScreen

@Composable
fun StudentHomeScreen19Content(viewModel: StudentHomeViewModel, dialogVisible: MutableState<Boolean>, confirmVisible: MutableState<Boolean>) {
    val managerInstance = viewModel.managerInstance
    val onDismiss = remember { StudentHomeScreen19Dismiss(dialogVisible) }
    val onConfirm = remember { StudentHomeScreen19Confirm(dialogVisible, confirmVisible) }
    FamilyAgreementScreen(managerInstance, onDismiss, onConfirm)
}
