package com.renledor.restriction

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Waits for work the app runs off the main thread (services' polling, workers, network calls):
 * runs what they post to the paused main looper and polls [value] until it is not null.
 */
fun <T : Any> waitFor(timeoutMs: Long = 20_000, value: () -> T?): T {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out after $timeoutMs ms" }
        Thread.sleep(50)
    }
}
