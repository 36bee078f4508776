/*
 * Opens the privacy page in whatever activity handles a VIEW intent for its URL; any exception
 * thrown while starting it is swallowed.
 */
package com.renledor.auth.ui.login

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class OpenPrivacyAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy"))
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
