/*
 * Builds an invite message that carries the referrer code in a link and sends it as plain text,
 * trying one messaging app directly before a generic share picker.
 */
package com.renledor.parent.ui.home

import android.content.Context
import android.content.Intent
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class InviteShareAction(
    private val haptics: HapticFeedback,
    private val inviteCode: String?,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        // A null invite code leaves the referrer value empty, while the rest of the link stays the
        // same.
        val text = "Hey! I'm setting up RenleDor. Click this link to automatically install the app and link our accounts: https://invite.example/invite?referrer=${inviteCode.orEmpty()}"
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // Pinning the intent to one package makes startActivity throw when that app cannot handle
        // it, and that exception is what routes control into the chooser fallback.
        intent.setPackage("com.whatsapp")
        intent.putExtra(Intent.EXTRA_TEXT, text)
        try {
            context.startActivity(intent)
        } catch (_: Exception) {
            // WhatsApp not available: fall back to the system share sheet
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(Intent.createChooser(shareIntent, "Invite via"))
        }
    }
}
