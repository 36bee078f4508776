/*
 * Click handler that opens the terms-and-conditions web page with an ACTION_VIEW intent sent
 * through the captured Context.
 */
package com.renledor.parent.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri

class ParentSettingsScreen10_1_1_5_1_1(private val context: Context) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://parental-app.example/terms_and_conditions.html"))
        // If no installed app can handle the intent, startActivity throws
        // ActivityNotFoundException, and nothing here catches it.
        context.startActivity(intent)
    }
}
