/*
 * Opens the terms address with ACTION_VIEW. startActivity is not guarded against a missing
 * handler.
 */
package com.renledor.student.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class TermsAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://legal.example/terms"))
        context.startActivity(intent)
    }
}
