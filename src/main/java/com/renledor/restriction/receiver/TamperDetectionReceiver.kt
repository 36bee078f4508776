/*
 * Watches for this app's removal, its data being cleared, and a force-stop action. On a match it
 * e-mails the parent address saved in SettingsManager through AlertRepository. The send runs in a
 * coroutine kept alive by goAsync, so the broadcast stays open until the settings reads and the
 * network call finish.
 */
package com.renledor.restriction.receiver

import android.content.Context
import android.content.Intent
import android.util.Log
import com.renledor.database.manager.SettingsManager
import com.renledor.network.data.notifications.AlertRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TamperDetectionReceiver : Hilt_TamperDetectionReceiver() {

    @Inject
    lateinit var alertRepository: AlertRepository

    @Inject
    lateinit var settingsManager: SettingsManager

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || context == null) return
        // The Hilt-generated base class injects the fields in onReceive, so alertRepository and
        // settingsManager can be used only after this call.
        super.onReceive(context, intent)
        
        when (intent.action) {
            Intent.ACTION_PACKAGE_REMOVED -> {
                // For a "package:" data URI, schemeSpecificPart is the package name. Comparing it
                // with this app's own name ignores broadcasts about other apps.
                val packageName = intent.data?.schemeSpecificPart
                if (packageName == context.packageName) {
                    Log.w("TamperDetection", "RenleDor removed: $packageName. Sending alert!")
                    sendTamperAlert(context, "App Uninstalled", "RenleDor was uninstalled from the device.")
                }
            }
            Intent.ACTION_PACKAGE_DATA_CLEARED -> {
                val packageName = intent.data?.schemeSpecificPart
                if (packageName == context.packageName) {
                    Log.e("TamperDetection", "CRITICAL: App Data Cleared! Sending tamper event.")
                    sendTamperAlert(context, "App Data Cleared", "The student cleared RenleDor's app data to bypass restrictions.")
                }
            }
            "android.intent.action.PACKAGE_FORCE_STOP" -> {
                // Unlike the two branches above, this one sends for every broadcast with this
                // action and does not check which package it names.
                sendTamperAlert(context, "Force Stop Attempt", "The student attempted to Force Stop RenleDor.")
            }
        }
    }

    private fun sendTamperAlert(context: Context, title: String, message: String) {
        // The finally block calls finish, which releases the broadcast whether the alert is sent,
        // skipped or fails.
        val pendingResult = goAsync()
        GlobalScope.launch {
            try {
                // Each first() reads only the current value of its setting, and a null becomes an
                // empty string.
                val parentEmail = settingsManager.parentEmail.first() ?: ""
                val parentPhone = settingsManager.parentPhone.first() ?: ""
                // Without a parent e-mail the alert is skipped; a missing phone is sent as an
                // empty string. It goes out through the SMTP account saved in the settings.
                if (parentEmail.isNotEmpty()) {
                    alertRepository.sendAlert(
                        parentEmail, parentPhone, title, message,
                        senderEmail = settingsManager.smtpSenderEmail.first(),
                        appPassword = settingsManager.smtpAppPassword.first(),
                        smtpHost = settingsManager.smtpHost.first(),
                        smtpPort = settingsManager.smtpPort.first(),
                        smtpUseSsl = settingsManager.smtpUseSsl.first()
                    )
                }
            } catch (e: Exception) {
                Log.e("TamperDetection", "Failed to send tamper alert", e)
            } finally {
                pendingResult?.finish()
            }
        }
    }
}
