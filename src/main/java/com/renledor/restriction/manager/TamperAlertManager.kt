package com.renledor.restriction.manager

import android.content.Context
import android.util.Log
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.renledor.database.manager.SettingsManager
import com.renledor.restriction.service.FocusForegroundService
import com.renledor.restriction.worker.EscalationWorker
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Schedules a deferred escalation via WorkManager when a tamper attempt is reported
 * while focus mode is active.
 */
@Singleton
class TamperAlertManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settingsManager: SettingsManager
) {

    /**
     * Key endpoint invoked by independent systems when a tamper violation is captured.
     */
    fun sendTamperAlert(reason: String) {
        CoroutineScope(Dispatchers.Default).launch {
            // 0. Grace period during setup
            if (System.currentTimeMillis() < FocusForegroundService.setupBypassEndTime) {
                return@launch
            }

            // 1. If Focus Mode is disabled, bounce back instantly.
            val isFocusModeActive = try {
                // Reads only the current value. Any failure while reading drops the alert.
                settingsManager.masterBlockingEnabled.first()
            } catch (e: Exception) { return@launch }

            if (!isFocusModeActive) return@launch

            Log.w("TamperAlertManager", "🚨 TAMPER DETECTED: $reason. Escalating in 5 minutes via WorkManager.")

            // 2. Deferred escalation via WorkManager, keyed by the reason
            val workData = Data.Builder()
                .putString("reason", reason)
                .build()

            // Runs five minutes after the most recent report for this reason.
            val workRequest = OneTimeWorkRequestBuilder<EscalationWorker>()
                .setInitialDelay(5, TimeUnit.MINUTES)
                .setInputData(workData)
                .build()

            // The reason is the unique work name. With REPLACE, a repeated report cancels the
            // pending work and restarts the five-minute delay. Different reasons are queued
            // independently.
            WorkManager.getInstance(context).enqueueUniqueWork(
                reason,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }
}
