/*
 * Opens the privacy policy address through ACTION_VIEW. No handler check is made, so startActivity
 * throws if nothing can open it.
 */
package com.renledor.student.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class PrivacyPolicyAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        val intent: Intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://legal.example/privacy_policy.html")
        )
        context.startActivity(intent)
    }
}
