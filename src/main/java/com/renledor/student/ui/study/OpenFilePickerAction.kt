package com.renledor.student.ui.study

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

internal class OpenFilePickerAction(
    private val pickerLauncher: ManagedActivityResultLauncher<String, Uri?>
) : () -> Unit {
    override fun invoke() {
        pickerLauncher.launch("*/*")
    }
}
