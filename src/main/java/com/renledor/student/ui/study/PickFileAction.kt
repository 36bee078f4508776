package com.renledor.student.ui.study

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

internal class PickFileAction(
    private val pickerLauncher: ManagedActivityResultLauncher<String, Uri?>
) : () -> Unit {
    override fun invoke() {
        pickerLauncher.launch("*/*")
    }
}
