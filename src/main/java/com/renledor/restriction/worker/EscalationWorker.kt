/*
 * Runs as a WorkManager background job that takes a reason string from its input data, reads the
 * parent contacts and SMTP account from settings, and asks the alert repository to send a tamper
 * alert with that reason as its message. A missing reason ends the job as failed, while a failed
 * send or any exception asks WorkManager to retry.
 */
package com.renledor.restriction.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.renledor.database.manager.SettingsManager
import com.renledor.network.data.notifications.AlertRepository
import com.renledor.network.data.notifications.GmailSmtpSender
import kotlinx.coroutines.flow.first

class EscalationWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    companion object {
        /**
         * Input data key the enqueuing code must set; without it doWork fails at once.
         */
        const val KEY_REASON = "reason"
    }

    override suspend fun doWork(): Result {
        // Failure rather than retry, since rerunning with the same input data would still have no
        // reason.
        val reason = inputData.getString(KEY_REASON) ?: return Result.failure()
        Log.w("EscalationWorker", "🚨 EscalationWorker firing for reason: $reason")

        return try {
            // Read the parent contacts & the SMTP account from settings storage
            val settingsManager = SettingsManager(context)
            
            val repository = AlertRepository(
                smtpSender = GmailSmtpSender(),
            )

            // first() takes the current value of each settings flow once, suspending until it
            // emits.
            val parent1Email = settingsManager.parentEmail.first()
            val parent2Email = settingsManager.parentPhone.first()
            val senderEmail  = settingsManager.smtpSenderEmail.first()
            val appPassword  = settingsManager.smtpAppPassword.first()

            val result = repository.sendAlert(
                parentEmail = parent1Email,
                parentPhone = parent2Email,
                title = "RenleDor Tamper Alert",
                message = reason,
                senderEmail = senderEmail,
                appPassword = appPassword,
                smtpHost = settingsManager.smtpHost.first(),
                smtpPort = settingsManager.smtpPort.first(),
                smtpUseSsl = settingsManager.smtpUseSsl.first()
            )

            if (result.isFailure) {
                Log.e("EscalationWorker", "Failed to send tamper alert via repository")
                // Retry lets WorkManager run the job again later under its backoff policy.
                return Result.retry()
            }

            Log.w("EscalationWorker", "🚨 TAMPER ALERT ESCALATED TO PARENT 🚨: $reason")
            Result.success()

        } catch (e: Exception) {
            // Catches exceptions from settings reads or sending so the job is retried instead of
            // crashing.
            Log.e("EscalationWorker", "Exception in EscalationWorker", e)
            Result.retry()
        }
    }
}
