/*
 * Advances a nullable seconds counter by one step after suspending for one second, and sets timeUp
 * when the counter reaches zero. A null counter, a non-positive counter or a raised timeUp flag
 * returns immediately.
 */
package com.renledor.core.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun runCountdown(secondsLeft: MutableState<Int?>, timeUp: MutableState<Boolean>) {
    val current = secondsLeft.value ?: return
    if (current <= 0 || readFlag(timeUp)) return
    delay(1000L)
    secondsLeft.value = secondsLeft.value!! - 1
    if (secondsLeft.value == 0) timeUp.value = true
}
