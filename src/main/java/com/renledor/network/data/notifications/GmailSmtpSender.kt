/*
 * Sends one HTML email over an SMTP conversation written by hand on a socket, run on the IO
 * dispatcher and reported as a Result instead of thrown. sendEmail gets host, port and TLS mode
 * from resolveSmtpConfig, then opens either a socket that is TLS from the first byte or a plain
 * one upgraded with STARTTLS. It then walks EHLO, AUTH LOGIN, MAIL FROM, RCPT TO and DATA,
 * checking each reply code before the next step. Every command goes through sendCommand and
 * readResponse, TLS sockets come from sslSocketFactory and are checked by verifyHostname, and the
 * body is wrapped by buildHtmlTemplate. Each send opens and closes its own sockets and keeps
 * nothing between calls.
 */
package com.renledor.network.data.notifications

import android.util.Base64
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.InetSocketAddress
import java.net.Socket
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The class has no fields, so the single injected instance carries nothing from one send to the
 * next.
 */
@Singleton
class GmailSmtpSender @Inject constructor() {

    /**
     * Sends an email dynamically via custom raw SSL socket SMTP Client with custom parameters.
     */
    suspend fun sendEmail(
        senderEmail: String,
        appPassword: String,
        toEmail: String,
        subject: String,
        htmlBody: String,
        senderName: String = "RenleDor Automated Guardian",
        customHost: String? = null,
        customPort: Int? = null,
        customSsl: Boolean? = null
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // Both sockets are tracked so that finally can close whichever exist; in the STARTTLS path
        // the TLS socket is layered on rawSocket.
        var rawSocket: Socket? = null
        var sslSocket: SSLSocket? = null
        try {
            val cleanSender = senderEmail.trim()
            // Every space is removed, not only the outer ones, so an app password pasted as four
            // space-separated groups of four characters becomes one 16-character string.
            val cleanPass = appPassword.replace(" ", "").trim() // Strip spaces from app password!
            val cleanReceiver = toEmail.trim()

            if (cleanSender.isBlank() || cleanPass.isBlank() || cleanReceiver.isBlank()) {
                // The blank check runs after trimming, so an all-space argument counts as missing
                // and fails before any network access.
                return@withContext Result.failure(IllegalArgumentException("Sender Email, App Password, and Recipient Email are required"))
            }

            // Resolve SMTP server from custom settings or the sender's domain
            val (cSmtpHost, cSmtpPort, cUseSSL) = resolveSmtpConfig(cleanSender, customHost, customPort, customSsl)

            // 1. Connect and setup reader/writer based on SSL direct or connection upgrade (STARTTLS)
            val reader: java.io.BufferedReader
            val writer: java.io.PrintWriter

            // True means implicit TLS, where the server expects a handshake at once; false means a
            // plaintext greeting followed by a STARTTLS upgrade.
            if (cUseSSL) {
                // Direct SSL connection
                val sslFactory = sslSocketFactory()
                // The socket is created unconnected so that connect can apply the 15-second
                // connect timeout; soTimeout then bounds each later read.
                sslSocket = sslFactory.createSocket() as SSLSocket
                sslSocket.connect(InetSocketAddress(cSmtpHost, cSmtpPort), 15000)
                sslSocket.soTimeout = 15000
                // The handshake is started explicitly so the hostname check below runs before any
                // SMTP bytes are exchanged, since an SSLSocket does not match the certificate to
                // the host by itself.
                sslSocket.startHandshake()
                verifyHostname(sslSocket, cSmtpHost)

                reader = java.io.BufferedReader(java.io.InputStreamReader(sslSocket.getInputStream(), "UTF-8"))
                writer = java.io.PrintWriter(java.io.OutputStreamWriter(sslSocket.getOutputStream(), "UTF-8"), true)

                val initialResponse = readResponse(reader, cSmtpHost, cSmtpPort)
                // 220 is the service-ready greeting; any other first reply aborts through the
                // outer catch.
                if (!initialResponse.startsWith("220")) throw Exception("SMTP server rejected connection: $initialResponse")
            } else {
                // Plain socket & STARTTLS upgrade
                rawSocket = Socket()
                rawSocket.connect(InetSocketAddress(cSmtpHost, cSmtpPort), 15000)
                rawSocket.soTimeout = 15000

                val plainReader = java.io.BufferedReader(java.io.InputStreamReader(rawSocket.getInputStream(), "UTF-8"))
                val plainWriter = java.io.PrintWriter(java.io.OutputStreamWriter(rawSocket.getOutputStream(), "UTF-8"), true)

                // Initial Greeting
                val plainInitialResponse = readResponse(plainReader, cSmtpHost, cSmtpPort)
                if (!plainInitialResponse.startsWith("220")) throw Exception("SMTP banner error: $plainInitialResponse")

                // Plain EHLO
                sendCommand(plainWriter, plainReader, cSmtpHost, cSmtpPort, "EHLO localhost")

                // Request STARTTLS
                val startTlsResponse = sendCommand(plainWriter, plainReader, cSmtpHost, cSmtpPort, "STARTTLS")
                // A 220 reply means the server is ready for the TLS handshake on the same
                // connection.
                if (!startTlsResponse.startsWith("220")) throw Exception("STARTTLS rejected by $cSmtpHost: $startTlsResponse")

                // SSL handshake upgrade
                val sslFactory = sslSocketFactory()
                // autoClose true makes closing sslSocket also close rawSocket, and host and port
                // are passed to the TLS layer for this connection; the plain reader and writer are
                // not used after this point.
                sslSocket = sslFactory.createSocket(rawSocket, cSmtpHost, cSmtpPort, true) as SSLSocket
                sslSocket.startHandshake()
                verifyHostname(sslSocket, cSmtpHost)

                // New streams are needed because bytes must now pass through the TLS layer, not
                // the raw socket.
                reader = java.io.BufferedReader(java.io.InputStreamReader(sslSocket.getInputStream(), "UTF-8"))
                writer = java.io.PrintWriter(java.io.OutputStreamWriter(sslSocket.getOutputStream(), "UTF-8"), true)
            }

            // EHLO SSL
            sendCommand(writer, reader, cSmtpHost, cSmtpPort, "EHLO localhost")

            // AUTH LOGIN
            val authResponse = sendCommand(writer, reader, cSmtpHost, cSmtpPort, "AUTH LOGIN")
            // 334 is the server's prompt for the Base64 username.
            if (!authResponse.startsWith("334")) throw Exception("AUTH LOGIN rejected: $authResponse")

            // NO_WRAP keeps the encoding on one line, because a line break would split the command
            // and desynchronise the dialogue.
            val base64Email = Base64.encodeToString(cleanSender.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            val emailResponse = sendCommand(writer, reader, cSmtpHost, cSmtpPort, base64Email)
            if (!emailResponse.startsWith("334")) throw Exception("Username rejected: $emailResponse")

            val base64Password = Base64.encodeToString(cleanPass.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            val passwordResponse = sendCommand(writer, reader, cSmtpHost, cSmtpPort, base64Password)
            // 235 is the only accepted authentication success code.
            if (!passwordResponse.startsWith("235")) throw Exception("Authentication failed. For Gmail, use a 16-character Google App Password (not your normal password). Response: $passwordResponse")

            // MAIL FROM
            val mailFromResponse = sendCommand(writer, reader, cSmtpHost, cSmtpPort, "MAIL FROM:<$cleanSender>")
            if (!mailFromResponse.startsWith("250")) throw Exception("MAIL FROM failed: $mailFromResponse")

            // RCPT TO
            val rcptToResponse = sendCommand(writer, reader, cSmtpHost, cSmtpPort, "RCPT TO:<$cleanReceiver>")
            if (!rcptToResponse.startsWith("250")) throw Exception("RCPT TO failed: $rcptToResponse")

            // DATA command
            val dataResponse = sendCommand(writer, reader, cSmtpHost, cSmtpPort, "DATA")
            if (!dataResponse.startsWith("354")) throw Exception("DATA command rejected: $dataResponse")

            // Compile and append headers & body
            val dateFormat = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.US)
            val currentDate = dateFormat.format(Date())
            // A random UUID makes each Message-ID unique per send.
            val messageId = "<${UUID.randomUUID()}@company.example>"
            // SMTP data lines end in CRLF; the template's bare LF line ends are converted.
            val finalBody = buildHtmlTemplate(subject, htmlBody).replace("\r\n", "\n").replace("\n", "\r\n").replace("\r\n.", "\r\n..")

            // finalBody first turns CRLF into LF so that existing CRLFs do not become CR CR LF,
            // then converts every LF to CRLF and doubles a dot that starts a line; for example
            // "a\r\nb\n.c" becomes "a\r\nb\r\n..c", so the body cannot end the DATA section early.
            writer.print("From: $senderName <$cleanSender>\r\n")
            writer.print("To: <$cleanReceiver>\r\n")
            writer.print("Subject: $subject\r\n")
            writer.print("Date: $currentDate\r\n")
            writer.print("Message-ID: $messageId\r\n")
            writer.print("MIME-Version: 1.0\r\n")
            writer.print("Content-Type: text/html; charset=UTF-8\r\n")
            writer.print("X-Mailer: RenleDor-SMTP/2.0\r\n")
            // The empty line ends the header block; everything after it is the body.
            writer.print("\r\n")
            writer.print(finalBody)
            // trimIndent leaves the template without a trailing newline, so the leading CRLF puts
            // the terminating dot on a line of its own.
            writer.print("\r\n.\r\n") // Terminator
            writer.flush()

            // The reply to the whole message is read directly because nothing more needs to be
            // written.
            val finalResponse = readResponse(reader, cSmtpHost, cSmtpPort)

            // Disconnect socket cleanly
            try {
                // QUIT is sent before the result is chosen, and its failures are swallowed, so a
                // message already accepted is never reported as failed.
                sendCommand(writer, reader, cSmtpHost, cSmtpPort, "QUIT")
            } catch (e: Exception) {
                // Gracefully catch failures on QUIT closures
            }

            // 250 after the terminator means the server accepted the message for delivery.
            if (finalResponse.startsWith("250")) {
                Result.success(Unit)
            } else {
                Result.failure(Exception("Message delivery rejected by $cSmtpHost: $finalResponse"))
            }
        } catch (e: Exception) {
            // Every exception, including timeouts, TLS and hostname errors and the explicit
            // protocol checks above, ends here as Result.failure.
            e.printStackTrace()
            Result.failure(e)
        } finally {
            // Each close has its own try, so a failure closing one socket does not stop the other
            // from being closed.
            try { sslSocket?.close() } catch (e: Exception) {}
            try { rawSocket?.close() } catch (e: Exception) {}
        }
    }

    /**
     * Title and content are placed into the markup exactly as given, and the timestamp uses the
     * device's default time zone in 12-hour form; trimIndent strips the shared indentation and the
     * blank first and last lines.
     */
    private fun buildHtmlTemplate(title: String, content: String): String {
        val timestamp = SimpleDateFormat("MMM dd, yyyy • hh:mm a", Locale.US).format(Date())
        return """
            <!DOCTYPE html>
            <html>
            <head>
              <meta charset="utf-8">
              <meta name="viewport" content="width=device-width, initial-scale=1.0">
              <style>
                body {
                  font-family: -apple-system, BlinkMacSystemFont, 'Segoe UI', Roboto, Helvetica, Arial, sans-serif;
                  background-color: #0B132B;
                  color: #E2E8F0;
                  margin: 0;
                  padding: 24px;
                }
                .container {
                  max-width: 560px;
                  margin: 0 auto;
                  background: #131D31;
                  border: 1px solid rgba(0, 229, 255, 0.25);
                  border-radius: 20px;
                  overflow: hidden;
                  box-shadow: 0 15px 35px rgba(0, 0, 0, 0.6);
                }
                .header-bar {
                  background: linear-gradient(135deg, #0B132B 0%, #1C2541 100%);
                  padding: 24px;
                  border-bottom: 2px solid #00E5FF;
                  text-align: left;
                }
                .brand-title {
                  color: #FFFFFF;
                  font-size: 22px;
                  font-weight: 800;
                  margin: 0;
                  letter-spacing: -0.5px;
                }
                .badge {
                  display: inline-block;
                  background: rgba(0, 229, 255, 0.15);
                  color: #00E5FF;
                  border: 1px solid rgba(0, 229, 255, 0.3);
                  padding: 4px 10px;
                  border-radius: 999px;
                  font-size: 11px;
                  font-weight: 700;
                  text-transform: uppercase;
                  letter-spacing: 0.5px;
                  margin-top: 8px;
                }
                .content-box {
                  padding: 28px 24px;
                }
                .email-title {
                  font-size: 18px;
                  font-weight: 700;
                  color: #FFFFFF;
                  margin: 0 0 16px 0;
                  line-height: 1.4;
                }
                .body-content {
                  font-size: 15px;
                  line-height: 1.65;
                  color: #94A3B8;
                  background: rgba(255, 255, 255, 0.03);
                  border: 1px solid rgba(255, 255, 255, 0.06);
                  border-radius: 12px;
                  padding: 16px;
                  margin-bottom: 24px;
                }
                .meta-row {
                  display: flex;
                  justify-content: space-between;
                  font-size: 12px;
                  color: #64748B;
                  margin-bottom: 12px;
                }
                .footer {
                  background: #0D1527;
                  border-top: 1px solid rgba(255, 255, 255, 0.06);
                  padding: 16px 24px;
                  text-align: center;
                  font-size: 12px;
                  color: #64748B;
                }
                .footer a {
                  color: #00E5FF;
                  text-decoration: none;
                }
              </style>
            </head>
            <body>
              <div class="container">
                <div class="header-bar">
                  <div class="brand-title">🛡️ RenleDor</div>
                  <div class="badge">Live Automated Guardian</div>
                </div>
                <div class="content-box">
                  <div class="meta-row">
                    <span><strong>Timestamp:</strong> $timestamp</span>
                    <span><strong>Channel:</strong> SMTP Direct SSL/TLS</span>
                  </div>
                  <h2 class="email-title">$title</h2>
                  <div class="body-content">
                    $content
                  </div>
                </div>
                <div class="footer">
                  This is an automated alert from RenleDor Parental Protection Engine.<br>
                  © 2026 RenleDor. All rights reserved.
                </div>
              </div>
            </body>
            </html>
        """.trimIndent()
    }

    /**
     * The platform's TLS factory, or, when the system property renledor.smtp.trustCert names a PEM
     * certificate (a local SMTP server's), one that trusts that certificate alone.
     */
    private fun sslSocketFactory(): SSLSocketFactory {
        // The property is read on every call, so the file is read again for each connection; a
        // missing or unparsable file throws, and sendEmail reports that as a failure.
        val certPath = System.getProperty("renledor.smtp.trustCert")
            ?: return SSLSocketFactory.getDefault() as SSLSocketFactory
        val certificate = java.io.File(certPath).inputStream().use {
            CertificateFactory.getInstance("X.509").generateCertificate(it)
        }
        // load(null, null) creates an empty store, so the single entry is the only trust anchor
        // and chains not rooted in that certificate are rejected.
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null, null)
            setCertificateEntry("smtp", certificate)
        }
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        // No key managers are given, so no client certificate is offered, and the null third
        // argument selects the default source of randomness.
        return SSLContext.getInstance("TLS").apply { init(null, trustManagerFactory.trustManagers, null) }.socketFactory
    }

    /**
     * Checks the peer certificate of the finished session against the host name with the
     * platform's default verifier; the exception is caught by sendEmail like any other failure.
     */
    private fun verifyHostname(socket: SSLSocket, host: String) {
        if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, socket.session)) {
            throw SSLPeerUnverifiedException("Server certificate does not match host $host")
        }
    }

    /**
     * Returns only the final line of a reply, so callers check its code; for example "250-SIZE",
     * "250-AUTH LOGIN", "250 OK" yields "250 OK".
     */
    private fun readResponse(reader: java.io.BufferedReader, host: String, port: Int): String {
        var line = reader.readLine() ?: throw Exception("Empty response from SMTP server ($host:$port)")
        // Multi-line replies mark every line but the last with "NNN-"
        while (line.length > 3 && line[3] == '-') {
            // If the stream ends partway through a multi-line reply, the last continuation line
            // read is returned instead of throwing.
            line = reader.readLine() ?: break
        }
        return line
    }

    /**
     * The CRLF is written explicitly instead of using println, because SMTP requires CRLF and
     * println would use the platform line separator; the flush is needed because autoflush acts
     * only on println.
     */
    private fun sendCommand(writer: java.io.PrintWriter, reader: java.io.BufferedReader, host: String, port: Int, cmd: String): String {
        writer.print("$cmd\r\n")
        writer.flush()
        return readResponse(reader, host, port)
    }

    /**
     * A non-blank custom host takes priority over the address domain. Traced cases: host set with
     * no port and no SSL flag gives 465 with TLS; SSL false and no port gives 587 with STARTTLS;
     * port 2525 and no SSL flag gives STARTTLS, since only 465 implies TLS.
     */
    fun resolveSmtpConfig(
        email: String,
        customHost: String? = null,
        customPort: Int? = null,
        customSsl: Boolean? = null
    ): Triple<String, Int, Boolean> {
        if (!customHost.isNullOrBlank()) {
            val cPort = when {
                customPort != null -> customPort
                customSsl == false -> 587
                else -> 465
            }
            val cSsl = customSsl ?: (cPort == 465)
            return Triple(customHost.trim(), cPort, cSsl)
        }
        // The whole address is lowercased and matched by the "@domain" suffix, so an address on a
        // subdomain of a listed provider matches no branch and falls through to the default.
        val domain = email.trim().lowercase()
        // The first matching suffix wins, and any address that matches no branch gets
        // smtp.gmail.com on port 465 with implicit TLS.
        return when {
            domain.endsWith("@company.example") -> Triple("mail.company.example", 465, true)
            domain.endsWith("@outlook.com") || domain.endsWith("@hotmail.com") || domain.endsWith("@live.com") -> Triple("smtp.office365.com", 587, false)
            domain.endsWith("@yahoo.com") -> Triple("smtp.mail.yahoo.com", 465, true)
            domain.endsWith("@zoho.com") || domain.endsWith("@zohomail.com") -> Triple("smtp.zoho.com", 465, true)
            domain.endsWith("@icloud.com") || domain.endsWith("@me.com") -> Triple("smtp.mail.me.com", 587, false)
            else -> Triple("smtp.gmail.com", 465, true)
        }
    }
}
