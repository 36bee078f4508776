package com.renledor.stubs.smtp

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

/**
 * Stand-in for the SMTP servers the app's e-mail alerts go to (GmailSmtpSender): starts Debian's
 * aiosmtpd through stubs/smtp/smtp_server.py on 127.0.0.1 with TLS (SMTPS, or STARTTLS when
 * [starttls]) and AUTH, keeping every message it receives in [mailbox].
 *
 * [start] returns the port and sets the app's trust setting, the system property
 * `renledor.smtp.trustCert`, to the server's certificate, so GmailSmtpSender's TLS check accepts it.
 * The app reaches it when its SMTP settings name host 127.0.0.1 and that port (with "use SSL" off
 * for STARTTLS). Without [user] any login with a password is accepted.
 */
class SmtpStandIn(
    val mailbox: File,
    private val starttls: Boolean = false,
    private val user: String? = null,
    private val password: String? = null
) {
    private var process: Process? = null

    /** The server's certificate (PEM), known after [start]. */
    lateinit var certificate: File
        private set

    fun start(): Int {
        val script = File(System.getProperty("renledor.smtp.script") ?: "stubs/smtp/smtp_server.py")
        val python = if (File("/usr/bin/python3").exists()) "/usr/bin/python3" else "python3"
        val command = mutableListOf(python, script.absolutePath, "--mailbox", mailbox.absolutePath)
        if (starttls) command += "--starttls"
        if (user != null) command += listOf("--user", user, "--password", password ?: "")
        val started = ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start()
        process = started
        val ready = BufferedReader(InputStreamReader(started.inputStream)).readLine()
            ?: error("SMTP stand-in did not start (is python3-aiosmtpd installed?)")
        val parts = ready.split(" ", limit = 3)
        check(parts.size == 3 && parts[0] == "READY") { "SMTP stand-in: unexpected line '$ready'" }
        certificate = File(parts[2])
        System.setProperty(TRUST_PROPERTY, certificate.absolutePath)
        return parts[1].toInt()
    }

    /** The stored messages (envelope lines, then the data as sent), oldest first. */
    fun messages(): List<String> =
        mailbox.listFiles { f -> f.name.endsWith(".eml") }.orEmpty().sortedBy { it.name }.map { it.readText() }

    fun stop() {
        process?.let {
            it.outputStream.close()
            if (!it.waitFor(5, TimeUnit.SECONDS)) it.destroy()
        }
        process = null
        System.clearProperty(TRUST_PROPERTY)
    }

    companion object {
        const val TRUST_PROPERTY = "renledor.smtp.trustCert"
    }
}
