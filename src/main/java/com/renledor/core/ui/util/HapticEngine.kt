/*
 * Plays short vibration patterns for UI events through the device vibrator, which is looked up
 * once, on first use, and then reused. Every perform method follows the same path: read the
 * vibrator, return quietly if there is none or the hardware reports no vibrator, play a one-shot
 * effect, and log rather than throw on any error.
 */
package com.renledor.core.ui.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log

class HapticEngine(private val context: Context) {

    /**
     * Android 12 (API 31, S) and later reach the vibrator through VibratorManager, and older
     * releases use the deprecated VIBRATOR_SERVICE. A failed lookup yields null, and lazy stores
     * that null, so later calls never retry.
     */
    private val vibratorLazy: Lazy<Vibrator?> = lazy {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
                vibratorManager?.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }
        } catch (e: Throwable) {
            Log.w("HapticEngine", "Could not initialize vibrator: ${e.message}")
            null
        }
    }

    val vibrator: Vibrator?
        get() = vibratorLazy.value

    fun performClick() {
        try {
            val vib = vibrator ?: return
            if (!vib.hasVibrator()) return

            // Predefined effects need API 29 (Q); older devices get a plain 15 ms pulse instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                vib.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
            } else {
                @Suppress("DEPRECATION")
                vib.vibrate(15)
            }
        } catch (e: Throwable) {
            Log.w("HapticEngine", "performClick vibrate failed: ${e.message}")
        }
    }

    fun performSuccess() {
        try {
            val vib = vibrator ?: return
            if (!vib.hasVibrator()) return
            // Timings alternate off and on in milliseconds, starting with a 0 ms delay, and each
            // amplitude pairs with its timing, so 0 marks a gap; -1 plays the waveform once. Here
            // three pulses of 30, 40 and 70 ms grow from 160 to 255 over 230 ms.
            val timings = longArrayOf(0, 30, 40, 40, 50, 70)
            val amplitudes = intArrayOf(0, 160, 0, 210, 0, 255)
            vib.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1))
        } catch (e: Throwable) {
            Log.w("HapticEngine", "performSuccess vibrate failed: ${e.message}")
        }
    }

    fun performLockUnlock() {
        try {
            val vib = vibrator ?: return
            if (!vib.hasVibrator()) return
            val timings = longArrayOf(0, 120)
            val amplitudes = intArrayOf(0, 255)
            vib.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1))
        } catch (e: Throwable) {
            Log.w("HapticEngine", "performLockUnlock vibrate failed: ${e.message}")
        }
    }

    fun performError() {
        try {
            val vib = vibrator ?: return
            if (!vib.hasVibrator()) return
            val timings = longArrayOf(0, 50, 40, 50)
            val amplitudes = intArrayOf(0, 220, 0, 180)
            vib.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1))
        } catch (e: Throwable) {
            Log.w("HapticEngine", "performError vibrate failed: ${e.message}")
        }
    }

    fun performTenMinuteHeartbeat() {
        try {
            val vib = vibrator ?: return
            if (!vib.hasVibrator()) return
            // Two 45 ms pulses split by a 120 ms gap, the second one softer, for 210 ms in all.
            val timings = longArrayOf(0, 45, 120, 45)
            val amplitudes = intArrayOf(0, 180, 0, 140)
            vib.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1))
        } catch (e: Throwable) {
            Log.w("HapticEngine", "performTenMinuteHeartbeat vibrate failed: ${e.message}")
        }
    }

    fun performUnlockSurge() {
        try {
            val vib = vibrator ?: return
            if (!vib.hasVibrator()) return
            // Four pulses lengthen from 25 to 90 ms and strengthen from 100 to 255, with widening
            // gaps, for 335 ms in all.
            val timings = longArrayOf(0, 25, 30, 40, 40, 60, 50, 90)
            val amplitudes = intArrayOf(0, 100, 0, 150, 0, 200, 0, 255)
            vib.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1))
        } catch (e: Throwable) {
            Log.w("HapticEngine", "performUnlockSurge vibrate failed: ${e.message}")
        }
    }
}
