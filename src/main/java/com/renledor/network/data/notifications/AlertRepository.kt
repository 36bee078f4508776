package com.renledor.network.data.notifications

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Parent alerts (study-hour changes, restriction engine toggles, tamper events). They go out as
 * e-mail through [GmailSmtpSender], from the SMTP account the parent set up in settings.
 */
@Singleton
class AlertRepository @Inject constructor(
    private val smtpSender: GmailSmtpSender
) {

    /**
     * E-mails [title] and [message] to [parentEmail] when [channel] is "email" or "both". The app
     * has no SMS path, so [parentPhone] is not sent to. Without a sender address and app password
     * the send fails, and the failure is returned rather than thrown.
     */
    suspend fun sendAlert(
        parentEmail: String?,
        parentPhone: String?,
        title: String,
        message: String,
        channel: String = "both",
        senderEmail: String? = null,
        appPassword: String? = null,
        smtpHost: String? = null,
        smtpPort: Int? = null,
        smtpUseSsl: Boolean? = null
    ): Result<Unit> {
        if (channel != "email" && channel != "both") {
            return Result.failure(IllegalArgumentException("No alert path for channel $channel"))
        }
        return smtpSender.sendEmail(
            senderEmail = senderEmail ?: "",
            appPassword = appPassword ?: "",
            toEmail = parentEmail ?: "",
            subject = title,
            htmlBody = message,
            customHost = smtpHost,
            customPort = smtpPort,
            customSsl = smtpUseSsl
        )
    }

    /**
     * Sends a test message with the given credentials and server, so the parent can check the
     * SMTP settings before relying on them.
     */
    suspend fun sendTestEmailWithAppPassword(
        senderEmail: String,
        appPassword: String,
        recipientEmail: String,
        host: String? = null,
        port: Int? = null,
        useSsl: Boolean? = null
    ): Result<Unit> {
        return smtpSender.sendEmail(
            senderEmail = senderEmail,
            appPassword = appPassword,
            toEmail = recipientEmail,
            subject = "RenleDor SMTP Test",
            htmlBody = "Your SMTP settings work: alerts from RenleDor will be delivered to this address.",
            customHost = host,
            customPort = port,
            customSsl = useSsl
        )
    }
}
