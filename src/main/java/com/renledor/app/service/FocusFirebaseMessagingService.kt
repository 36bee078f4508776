/*
 * Handles push messages for the app. A new registration token is saved through UserRepository on
 * an IO scope, and a failure is only logged. Each incoming message is turned into a high-priority
 * notification that opens the app's launch activity. Messages with no body text are dropped.
 */
package com.renledor.app.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.renledor.database.dao.RenleDorDao
import com.renledor.database.manager.SettingsManager
import com.renledor.network.data.UserRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Receives the app's push messages: a new registration token is stored in the profile
 * (profiles.fcm_token), and each message is shown as a notification on fcm_default_channel.
 */
@AndroidEntryPoint
class FocusFirebaseMessagingService : Hilt_FocusFirebaseMessagingService() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var dao: RenleDorDao

    @Inject
    lateinit var settingsManager: SettingsManager

    /**
     * A SupervisorJob lets one failed token upload fail alone without cancelling the scope for
     * later launches.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The upload runs off the main thread because onNewToken must return quickly; the result
        // is checked only to log a failure.
        serviceScope.launch {
            userRepository.updatePushToken(token)
                .onFailure { Log.e(TAG, "Failed to store the push token: ${it.message}") }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // A notification payload wins; a data-only message carries title and body as data
        val title = message.notification?.title ?: message.data["title"] ?: "RenleDor"
        // The body is looked up in order: the notification body, then data "body", then data
        // "message". When none is present the method returns, and no notification is posted.
        val body = message.notification?.body ?: message.data["body"] ?: message.data["message"] ?: return

        // getLaunchIntentForPackage can return null; the notification is then built without a
        // content intent, so tapping it does not open the app.
        val openApp = packageManager.getLaunchIntentForPackage(packageName)
        val contentIntent = openApp?.let {
            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent, and each new one overwrites its extras. FLAG_IMMUTABLE is required on
            // newer Android versions.
            PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(contentIntent)
            .build()
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id is a hash of the message id, or of title plus body when there is no message id. A
        // repeated message therefore replaces its earlier notification instead of adding a second
        // one.
        manager.notify((message.messageId ?: "$title$body").hashCode(), notification)
    }

    companion object {
        private const val TAG = "FocusFCMService"
        private const val CHANNEL_ID = "fcm_default_channel"
    }
}
