/*
 * Opens a fixed download address through ACTION_VIEW. The launch is not guarded, so a missing
 * handler makes startActivity throw.
 */
package com.renledor.student.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class OpenApkAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://downloads.example/FocusShield.apk"))
        context.startActivity(intent)
    }
}
