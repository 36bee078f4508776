/*
 * Applies a mail-provider preset by recording the chosen name, then filling the shared host, port
 * and SSL states so the SMTP form shows matching server settings.
 */
package com.renledor.parent.ui.settings

import androidx.compose.runtime.MutableState

class PresetSelectAction(
    private val preset: String,
    private val presetState: MutableState<String>,
    private val hostState: MutableState<String>,
    private val portState: MutableState<String>,
    private val sslState: MutableState<Boolean>
) : Function0<Unit> {
    public override fun invoke() {
        presetState.value = preset
        // Each named provider overwrites all three fields: Outlook gets port 587 with SSL off, and
        // the others get 465 with SSL on. An unmatched name changes only the preset.
        when (preset) {
            "Gmail" -> {
                hostState.value = "smtp.gmail.com"
                portState.value = "465"
                sslState.value = true
            }
            "Zoho" -> {
                hostState.value = "smtp.zoho.com"
                portState.value = "465"
                sslState.value = true
            }
            "Outlook" -> {
                hostState.value = "smtp.office365.com"
                portState.value = "587"
                sslState.value = false
            }
            "Yahoo" -> {
                hostState.value = "smtp.mail.yahoo.com"
                portState.value = "465"
                sslState.value = true
            }
            "Custom" -> {
                // Custom keeps the port, SSL and any host the user has typed, and only fills a
                // sample host when the host field is blank.
                if (hostState.value.isBlank()) {
                    hostState.value = "smtp.yourdomain.com"
                }
            }
        }
    }
}
