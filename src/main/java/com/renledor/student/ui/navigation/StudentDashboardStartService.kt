/*
 * Starts the focus foreground service from the given context. Any exception the start call throws
 * is printed and swallowed, so callers never see a failure.
 */
package com.renledor.student.ui.navigation

import android.content.Context
import android.content.Intent

import com.renledor.restriction.service.FocusForegroundService

internal suspend fun startFocusService(context: Context) {
    try {
        val intent = Intent(context, FocusForegroundService::class.java)
        context.startForegroundService(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
