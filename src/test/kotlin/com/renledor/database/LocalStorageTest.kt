/*
 * Checks local storage through the singletons of the app's running Hilt graph: a restricted-app
 * row written and read back by the DAO, and the settings manager's focus-credit balance, credit
 * notification and parent PIN. The rule resets the process-wide database and DataStore before each
 * test, so each test reads the storage of its own Application.
 */
package com.renledor.database

import android.app.NotificationManager
import com.renledor.database.entity.RestrictedAppEntity
import org.junit.Rule
import com.renledor.testing.StandInsRule
import com.renledor.testing.Graph
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Room and DataStore as the app's graph hands them out. */
@RunWith(RobolectricTestRunner::class)
class LocalStorageTest {
    /**
     * Applied before each test; without its reset, the Room instance and DataStore left by the
     * previous test would be handed out again.
     */
    @get:Rule
    val standIns = StandInsRule()

    /**
     * A getter rather than a field, so every access reaches the graph of the current test's
     * Application.
     */
    private val graph get() = Graph.singleton

    @Test
    fun rowWrittenThroughTheDaoIsReadBack() = runBlocking {
        val dao = graph.provideRenleDorDaoProvider.get()
        val app = RestrictedAppEntity("com.example.game", "Game", "GAMING", 30, 45)
        dao.insertRestrictedApp(app)
        // The row is checked twice: once in the first emission of the list flow and once through
        // the lookup by package name.
        assertTrue(app in dao.getAllRestrictedAppsFlow().first())
        assertEquals(app, dao.getRestrictedApp("com.example.game"))
    }

    @Test
    fun creditsAreKeptAndASpendBeyondTheBalanceIsRefused() = runBlocking {
        val settings = graph.settingsManagerProvider.get()
        settings.addFocusCredits(40)
        // A spend of 41 against a balance of 40 is refused and leaves the balance unchanged; the
        // spend of 15 that follows leaves 25.
        assertFalse(settings.spendFocusCredits(41))
        assertTrue(settings.spendFocusCredits(15))
        assertEquals(25, settings.focusCredits.first())
        // A deduction larger than the balance leaves it at zero.
        settings.addFocusCredits(-30)
        assertEquals(0, settings.focusCredits.first())
    }

    @Test
    fun earningPast15CreditsPostsTheCreditsNotification() = runBlocking {
        val settings = graph.settingsManagerProvider.get()
        val notifications = shadowOf(Graph.app.getSystemService(NotificationManager::class.java))
        settings.addFocusCredits(10)
        // After the first 10 credits the balance is 10, short of 15, so notification 2001 is
        // absent; the next 10 bring it to 20.
        assertNull(notifications.getNotification(2001))
        settings.addFocusCredits(10)
        val notification = notifications.getNotification(2001)
        assertEquals("credits_reminder_channel", notification.channelId)
        // Tapping the notification opens an intent whose navigate_to extra is home.
        assertEquals("home", shadowOf(notification.contentIntent).savedIntent.getStringExtra("navigate_to"))
    }

    @Test
    fun parentPinAcceptsTheSetPinAndRefusesAnother() = runBlocking {
        val settings = graph.settingsManagerProvider.get()
        assertTrue("no PIN set yet: any PIN opens", settings.verifyParentPin("1234"))
        settings.setParentPin("1234")
        assertTrue(settings.verifyParentPin("1234"))
        assertFalse(settings.verifyParentPin("4321"))
    }
}
