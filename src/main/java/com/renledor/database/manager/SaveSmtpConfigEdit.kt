/*
 * Stores SMTP sender settings with the email and password trimmed. Each optional setting is
 * written only when usable, and its key is removed otherwise.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.saveSmtpConfigEdit(
    senderEmail: String,
    appPassword: String,
    customHost: String?,
    customPort: Int?,
    useSsl: Boolean?
) {
    this[SettingsManager.smtpSenderEmailKey] = senderEmail.trim()
    this[SettingsManager.smtpAppPasswordKey] = appPassword.trim()
    if (customHost.isNullOrBlank()) {
        this.remove(SettingsManager.smtpHostKey)
    } else {
        this[SettingsManager.smtpHostKey] = customHost.trim()
    }
    // A port of 0 or below is treated like null; for example, 0 removes the key rather than being
    // stored.
    if (customPort != null && customPort > 0) {
        this[SettingsManager.smtpPortKey] = customPort
    } else {
        this.remove(SettingsManager.smtpPortKey)
    }
    if (useSsl != null) {
        this[SettingsManager.smtpUseSslKey] = useSsl
    } else {
        this.remove(SettingsManager.smtpUseSslKey)
    }
}
