/*
 * Opens the terms-and-conditions page through ACTION_VIEW, at a different address from
 * TermsAction's. A missing handler makes startActivity throw.
 */
package com.renledor.student.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class TermsAndConditionsAction(private val context: Context) : () -> Unit {

    override fun invoke() {
        val intent: Intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://legal.example/terms_and_conditions.html")
        )
        context.startActivity(intent)
    }
}
