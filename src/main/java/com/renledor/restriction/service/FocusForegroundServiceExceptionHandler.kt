/*
 * Coroutine exception handler for the service's scope that logs any uncaught throwable with its
 * stack trace under the service tag, so the failure goes no further.
 */
package com.renledor.restriction.service

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class FocusForegroundServiceExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("FocusForegroundService", "Unhandled exception in foreground scope: ${exception.message}", exception)
    }
}
