/*
 * Click handler that opens the privacy policy web page with an ACTION_VIEW intent sent through the
 * captured Context.
 */
package com.renledor.parent.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri

class ParentSettingsScreen10_1_1_5_1_2(private val context: Context) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW,Uri.parse("https://parental-app.example/privacy_policy.html"))
        // If no app can resolve the intent, startActivity throws ActivityNotFoundException, and it
        // is not caught here.
        context.startActivity(intent)
    }
}
