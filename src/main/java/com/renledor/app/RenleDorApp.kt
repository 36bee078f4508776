/*
 * On process start, registers two high-importance notification channels and then, if usage access
 * and overlay permission are both granted, starts a foreground service located by class name. Each
 * channel is created only when no channel with its id exists yet, so repeated launches leave
 * existing channels unchanged. Any failure while starting the service is logged rather than
 * rethrown, so app startup carries on.
 */
package com.renledor.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import android.util.Log
import androidx.core.content.ContextCompat
import com.renledor.core.common.util.PermissionUtils
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class RenleDorApp : Hilt_RenleDorApp() {

    override fun onCreate() {
        super.onCreate()
        createNotificationChannels()
        startRestrictionEngineIfNeeded()
    }

    private fun createNotificationChannels() {
        // If no NotificationManager is returned, no channel is created.
        val notificationManager = getSystemService(NotificationManager::class.java) ?: return
        if (notificationManager.getNotificationChannel("fcm_default_channel") == null) {
            val channel = NotificationChannel(
                "fcm_default_channel",
                "Push Notifications",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Channel for Firebase Cloud Messaging"
            }
            notificationManager.createNotificationChannel(channel)
        }

        // High-priority channel for "credits gone" block alerts
        if (notificationManager.getNotificationChannel("app_blocked_channel") == null) {
            val channel = NotificationChannel(
                "app_blocked_channel",
                "App Blocked Alerts",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Shown when a restricted app is opened and credits are 0"
                enableVibration(true)
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Start the background FocusForegroundService as soon as the process comes alive,
     * but only if the required permissions (Usage Access + Overlay) have already been
     * granted.
     */
    fun startRestrictionEngineIfNeeded() {
        try {
            // Both permissions must be granted; if either is missing, nothing starts and nothing
            // is logged.
            if (PermissionUtils.hasUsageStatsAccess(this) && Settings.canDrawOverlays(this)) {
                val intent = Intent().apply {
                    // The service is named by a string within this app's package rather than by a
                    // class reference.
                    setClassName(packageName, "com.renledor.restriction.service.FocusForegroundService")
                }
                ContextCompat.startForegroundService(this, intent)
            }
        } catch (e: Exception) {
            // Catches failures from both the permission checks and the start call; only the
            // exception message is logged.
            Log.e("RenleDorApp", "Failed to start FocusForegroundService: ${e.message}")
        }
    }
}
