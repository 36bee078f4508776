package com.renledor.core.common.manager

import android.content.Context
import android.util.Log
import android.widget.Toast
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class AlertManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Created once for this singleton and never cancelled, so alert work runs for the life of the
     * process and is not tied to any screen.
     */
    private val alertScope = CoroutineScope(Dispatchers.IO)

    // Shows a toast and passes the alert on to the mock email, SMS and push channels.
    fun sendAlert(alertType: AlertType, subject: String, body: String) {
        // sendAlert returns at once. The toast is a child job on Main, so the three channel calls
        // run on IO alongside it, not after it. The channel calls run in order: email, then SMS,
        // then push.
        alertScope.launch {
            // Toast (UI Toast) - runs on the Main thread
            launch(Dispatchers.Main) {
                Toast.makeText(
                    context,
                    "⚠️ ALERT SENT: $subject",
                    Toast.LENGTH_SHORT
                ).show()
            }

            sendEmail(subject, body)
            sendSms(subject, body)
            sendPush(subject, body)
        }
    }

    // Email delivery (Mock)
    private suspend fun sendEmail(subject: String, body: String) {
        Log.i("RenleDor_Email", "Mock sending email: Subject='$subject', Body='$body'")
    }

    // SMS delivery (Mock)
    private suspend fun sendSms(subject: String, body: String) {
        Log.i("RenleDor_SMS", "Mock sending SMS: '$subject - $body'")
    }

    // Push notification to parent device (Mock)
    private suspend fun sendPush(subject: String, body: String) {
        Log.i("RenleDor_Push", "Mock pushing to parent device: '$subject - $body'")
    }
}
