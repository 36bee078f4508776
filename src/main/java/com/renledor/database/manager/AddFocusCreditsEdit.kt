/*
 * Adds earned focus credits to the stored balance inside a preferences edit, treating a missing or
 * negative stored value as zero and never storing below zero. When the balance moves from under 15
 * to 15 or more, it posts a notification whose tap opens MainActivity with a navigate_to extra of
 * home. The balance is written before the notification step, and any exception there is caught and
 * printed.
 */
package com.renledor.database.manager

import android.app.NotificationChannel
import com.renledor.app.MainActivity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.addFocusCreditsEdit(creditsEarned: Int, appContext: Context) {
    val prefs = this
    val currentCredits = prefs[SettingsManager.focusCreditsKey] ?: 0
    
    // Ensure no negative credits
    val safeCurrent = if (currentCredits < 0) 0 else currentCredits
    // A negative creditsEarned lowers the balance; for example, stored 4 plus -10 gives -6, which
    // the next step stores as 0.
    val newCredits = safeCurrent + creditsEarned
    
    // Never store a negative balance
    val finalCredits = if (newCredits >= 0) newCredits else 0
    prefs[SettingsManager.focusCreditsKey] = finalCredits
    
    // Send notification if user just reached 15 credits
    if (safeCurrent < 15 && finalCredits >= 15) {
        try {
            val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val intent = Intent(appContext, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("navigate_to", "home")
            }
            // Request code 2001 pairs with the notification id below, and FLAG_UPDATE_CURRENT
            // swaps in this intent's extras on an existing pending intent.
            val pendingIntent = PendingIntent.getActivity(
                appContext, 
                2001, 
                intent, 
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            
            val channelId = "credits_reminder_channel"
            val channel = NotificationChannel(
                channelId, 
                "Credits Available", 
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = "Notifies when student has accumulated enough credits for screen time"
            }
            // Creating a channel whose id already exists does not add a duplicate, so this can run
            // on every crossing.
            notificationManager.createNotificationChannel(channel)
            
            val notification = NotificationCompat.Builder(appContext, channelId)
                .setSmallIcon(android.R.drawable.ic_dialog_info) // Using standard system icon
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build()
                
            // Reusing id 2001 replaces a still-visible credits notification instead of stacking
            // another.
            notificationManager.notify(2001, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
