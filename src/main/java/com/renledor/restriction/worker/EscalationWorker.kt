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
        const val KEY_REASON = "reason"
    }

    override suspend fun doWork(): Result {
        val reason = inputData.getString(KEY_REASON) ?: return Result.failure()
        Log.w("EscalationWorker", "🚨 EscalationWorker firing for reason: $reason")

        return try {
            // Read device info & parent contacts from settings storage
            val settingsManager = SettingsManager(context)
            
            val repository = AlertRepository(
                smtpSender = GmailSmtpSender(),
            )

            val parent1Email = settingsManager.parentEmail18.first()
            val parent2Email = settingsManager.parentEmail19.first()
            val deviceName   = settingsManager.sessionSchedule2.first()
            val assignedTo   = settingsManager.sessionSchedule3.first()

            val result = repository.sendAlert(
                parent1Email = parent1Email,
                parent2Email = parent2Email,
                tag = "RenleDor Tamper Alert",
                reason = reason,
                deviceName = deviceName,
                assignedTo = assignedTo
            )

            // A failed send asks WorkManager to retry later, so the job only reports success once
            // an alert has actually been sent.
            if (result.isFailure) {
                Log.e("EscalationWorker", "Failed to send tamper alert via repository")
                return Result.retry()
            }

            Log.w("EscalationWorker", "🚨 TAMPER ALERT ESCALATED TO PARENT 🚨: $reason")
            Result.success()

        } catch (e: Exception) {
            // Any exception, including a failed settings read, also leads to a retry, so a passing
            // error does not silently drop the alert.
            Log.e("EscalationWorker", "Exception in EscalationWorker", e)
            Result.retry()
        }
    }
}
