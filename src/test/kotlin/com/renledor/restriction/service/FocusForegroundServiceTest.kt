/*
 * Runs FocusForegroundService under Robolectric, with shadowed usage events, overlay permission,
 * window manager and notifications in place of the device. Each test seeds the DAO with a
 * restricted app, plus credits or an unlock session, and queues a foreground event for it. It then
 * creates the service and polls for its reaction. That reaction is a gate activity start, an
 * overlay window, a notification text, or a home start followed by a gate start at expiry. Each
 * test destroys the service in finally, so its work ends with the test.
 */
package com.renledor.restriction.service

import android.app.Notification
import android.app.NotificationManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.core.view.children
import com.renledor.database.entity.RestrictedAppEntity
import com.renledor.database.entity.UnlockSessionEntity
import com.renledor.restriction.waitFor
import com.renledor.testing.Graph
import com.renledor.testing.StandInsRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * The restriction engine as Android runs it: the service created by its controller, the app on
 * screen told by UsageStatsManager's events, the block shown as the gate or as the overlay.
 */
@RunWith(RobolectricTestRunner::class)
class FocusForegroundServiceTest {
    @get:Rule
    val standIns = StandInsRule()

    private val settings get() = Graph.singleton.settingsManagerProvider.get()

    /** A restricted app (social, cost 10 credits) comes to the foreground. */
    private fun restrictedAppOnScreen(pkg: String) {
        // Cost 10 matches the overlay's "Unlock (10 credits)" button and the 10 credits given in
        // the unlock test.
        runBlocking { dao.insertRestrictedApp(RestrictedAppEntity(pkg, "Chat", "Social", 10, 30)) }
        appOnScreen(pkg)
    }

    private val dao get() = Graph.singleton.provideRenleDorDaoProvider.get()

    /**
     * Queues an ACTIVITY_RESUMED event for pkg at the current time in the shadow
     * UsageStatsManager, for the service to read.
     */
    private fun appOnScreen(pkg: String) =
        shadowOf(Graph.app.getSystemService(UsageStatsManager::class.java))
            .addEvent(pkg, System.currentTimeMillis(), UsageEvents.Event.ACTIVITY_RESUMED)

    @Test
    fun blocksARestrictedAppOnScreenWithoutCredits() {
        restrictedAppOnScreen("com.example.chat.blocked")
        ShadowSettings.setCanDrawOverlays(false)
        val service = Robolectric.buildService(FocusForegroundService::class.java).create()
        try {
            // Without the overlay permission the block is the gate, opened over the app
            val gate = waitFor { shadowOf(Graph.app).nextStartedActivity }
            // GATE_ACTIVITY names the gate class; the extras carry the blocked package and the
            // reason.
            assertEquals(FocusForegroundService.GATE_ACTIVITY, gate.component?.className)
            assertEquals("com.example.chat.blocked", gate.getStringExtra(FocusForegroundService.EXTRA_PACKAGE_NAME))
            // No credits were added, so the reason given is that a challenge is required.
            assertEquals("CHALLENGE_REQUIRED", gate.getStringExtra(FocusForegroundService.EXTRA_REASON))
        } finally {
            service.destroy()
        }
    }

    @Test
    fun overlayUnlockWithCreditsLetsTheAppThrough() {
        val pkg = "com.example.chat.unlocked"
        restrictedAppOnScreen(pkg)
        ShadowSettings.setCanDrawOverlays(true)
        // Exactly the cost, so the unlock leaves 0.
        runBlocking { settings.addFocusCredits(10) }
        val service = Robolectric.buildService(FocusForegroundService::class.java).create()
        try {
            // ShadowWindowManagerImpl records views added as windows, which is where the overlay
            // appears.
            val windows = Shadow.extract<ShadowWindowManagerImpl>(Graph.app.getSystemService(WindowManager::class.java))
            // The first added window is the overlay; its direct Button children include the unlock
            // button.
            val overlay = waitFor { windows.views.firstOrNull() } as ViewGroup
            // Found by label rather than position; first throws if no button has that text.
            overlay.children.filterIsInstance<Button>().first { it.text == "Unlock (10 credits)" }.performClick()
            // takeIf turns false into null, so waitFor keeps polling until the overlay window is
            // removed.
            waitFor { windows.views.isEmpty().takeIf { it } }
            assertEquals(0, runBlocking { settings.focusCredits.first() })

            // The app stays on screen: the service lets it through for the unlock's time
            appOnScreen(pkg)
            val notifications = shadowOf(Graph.app.getSystemService(NotificationManager::class.java))
            waitFor {
                notifications.getNotification(1001)?.extras?.getCharSequence(Notification.EXTRA_TEXT)
                    ?.takeIf { it.startsWith("$pkg is unlocked") }
            }
            // Neither an overlay nor a gate comes back for the unlocked app.
            assertTrue(windows.views.isEmpty())
            // nextStartedActivity is null when no activity start was recorded.
            assertNull(shadowOf(Graph.app).nextStartedActivity)
        } finally {
            service.destroy()
        }
    }

    @Test
    fun unlockRunningOutOnScreenSendsTheStudentHomeAndToTheGate() {
        val pkg = "com.example.chat.expiring"
        restrictedAppOnScreen(pkg)
        val now = System.currentTimeMillis()
        // The session expires 1.5 seconds from now, so the expiry happens during the test while
        // the app is on screen.
        runBlocking { dao.insertUnlockSession(UnlockSessionEntity(packageName = pkg, unlockTime = now, expiryTime = now + 1_500, creditsUsed = 10)) }
        val service = Robolectric.buildService(FocusForegroundService::class.java).create()
        try {
            // Strict lock at expiry: home, then the gate as exhausted (the latest start is peeked first)
            val starts = shadowOf(Graph.app)
            waitFor {
                // Peek leaves the start queued, so the gate can be checked before it is taken off.
                starts.peekNextStartedActivity()
                    ?.takeIf { it.getStringExtra(FocusForegroundService.EXTRA_REASON) == "CREDITS_EXHAUSTED" }
            }
            // Takes off the gate start so the next call returns the home start recorded before it.
            starts.nextStartedActivity
            assertTrue(starts.nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        } finally {
            service.destroy()
        }
    }
}
