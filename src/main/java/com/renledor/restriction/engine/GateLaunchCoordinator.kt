package com.renledor.restriction.engine

import android.content.Context
import com.renledor.app.MainActivity
import android.content.Intent
import android.util.Log
import com.renledor.restriction.detector.DetectorCoordinator
import com.renledor.restriction.detector.ForegroundDetectorReset
import com.renledor.restriction.domain.model.RestrictionDecision
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Manages launch deduplication and detector resets around the gate.
 */
@Singleton
class GateLaunchCoordinator @Inject constructor(
    @ApplicationContext private val context: Context,
    private val detectorCoordinator: DetectorCoordinator,
    private val composeOverlayManager: ComposeOverlayManager
) {
    companion object {
        private const val TAG = "GateLaunchCoordinator"
    }

    /**
     * One mutex serialises launch, dismiss and redirect, so map updates and detector resets never
     * interleave.
     */
    private val mutex = Mutex()
    private val lastLaunchTimes = mutableMapOf<String, Long>()
    private val cooldownMillis = 1500L

    suspend fun launchGate(decision: RestrictionDecision) {
        mutex.withLock {
            // Prevents duplicate launches for the same package within the cooldown.
            val lastLaunch = lastLaunchTimes[decision.packageName] ?: 0L
            val currentTime = System.currentTimeMillis()
            
            // If already launched recently, abort immediately.
            if (currentTime - lastLaunch < cooldownMillis) {
                return
            }
            // The timestamp is stored before the resets. If a reset throws, repeat calls within
            // the cooldown still return early.
            lastLaunchTimes[decision.packageName] = currentTime

            // Reset all detectors before the gate is shown
            for (detectorReset in detectorCoordinator.activeListeners.filterIsInstance<ForegroundDetectorReset>()) {
                detectorReset.reset()
            }
        }
    }

    /**
     * Clears the recorded launches and resets the detectors once the cooldown of the latest launch has passed.
     */
    suspend fun dismissGate() {
        mutex.withLock {
            // Nothing is cleared while the map is empty, or while the checked timestamp is under
            // 1500 ms old.
            val cooldownElapsed = lastLaunchTimes.isNotEmpty() && 
                (System.currentTimeMillis() - (lastLaunchTimes.values.maxOrNull() ?: 0L)) >= cooldownMillis
            if (cooldownElapsed) {
                lastLaunchTimes.clear()
                for (detectorReset in detectorCoordinator.activeListeners.filterIsInstance<ForegroundDetectorReset>()) {
                    detectorReset.reset()
                }
            }
        }
    }

    /**
     * Brings the RenleDor app to the foreground, passing the redirect reason.
     */
    suspend fun launchRenleDor(reason: String) {
        mutex.withLock {
            val launchIntent = Intent(context, MainActivity::class.java).apply {
                // NEW_TASK is required to start an activity from a non-activity context, and
                // CLEAR_TASK clears any task the activity's app already has.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("redirect_reason", reason)
            }

            // Press HOME first to place the blocked app in the background
            if (context is android.accessibilityservice.AccessibilityService) {
                context.performGlobalAction(android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_HOME)
                // This 500 ms wait happens inside the mutex, so any launch or dismiss call waits
                // behind it.
                delay(500)
            }

            try {
                if (context is android.accessibilityservice.AccessibilityService) {
                    context.startActivity(launchIntent)
                } else {
                    // Falls back to a PendingIntent to launch from the background
                    val pendingIntent = android.app.PendingIntent.getActivity(
                        context, 
                        0, 
                        launchIntent, 
                        android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
                    )
                    // On Android 14 and later, the sender must opt in before this PendingIntent
                    // may start an activity from the background.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        val options = android.app.ActivityOptions.makeBasic()
                        options.setPendingIntentBackgroundActivityLaunchAllowed(true)
                        pendingIntent.send(options.toBundle())
                    } else {
                        pendingIntent.send()
                    }
                }
            } catch (e: Exception) {
                // Launch failures are only logged. The caller is not told.
                Log.e(TAG, "Failed to launch RenleDor: ${e.message}")
            }
        }
    }
}
