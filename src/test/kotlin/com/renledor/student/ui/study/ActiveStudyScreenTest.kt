/*
 * Robolectric test of ActiveStudyScreen on its own, hosted in a plain ComponentActivity. Study
 * mode is written straight into the app's DataStore before composition, so the screen opens in the
 * middle of a session. The test checks that the overlay service started, ends the session through
 * its confirm dialog, and then expects the exit callback to have run, the service to be stopped,
 * and the minutes and mode flag to be updated in SettingsManager.
 */
package com.renledor.student.ui.study

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import com.renledor.database.manager.SettingsManager
import com.renledor.database.manager.dataStore
import com.renledor.restriction.overlay.DynamicIslandOverlayService
import com.renledor.testing.Graph
import com.renledor.testing.StandInsRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The deep-focus session: its overlay, and its minutes recorded when it ends. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ActiveStudyScreenTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(compose)

    @Test
    fun endingTheSessionRecordsItsMinutes() {
        // Study mode switched on 25 minutes ago.
        runBlocking {
            Graph.app.dataStore.edit {
                it[SettingsManager.isStudyModeActiveKey] = true
                // Set 25 minutes and 5 seconds back, so the clock reads 00:25:05 or more, and the
                // substring 00:25:0 keeps matching for the next few seconds.
                it[SettingsManager.studyModeStartTimeMsKey] = System.currentTimeMillis() - 25 * 60_000L - 5_000L
            }
        }
        var exited = false
        compose.show { ActiveStudyScreen(onExitStudyMode = { exited = true }) }
        compose.waitForText("00:25:0", substring = true)
        val app = shadowOf(Graph.app)
        // The screen starts the overlay service itself; the first started intent has to be that
        // service.
        assertEquals(DynamicIslandOverlayService::class.java.name, app.nextStartedService.component!!.className)

        compose.onNodeWithContentDescription("End Session").performClick()
        compose.onNodeWithText("You completed 25 focused minutes. Apps will be unlocked.").assertExists()
        compose.onNodeWithText("End Now").performClick()

        assertTrue(exited)
        assertEquals(DynamicIslandOverlayService::class.java.name, app.nextStoppedService.component!!.className)
        val settings = Graph.singleton.settingsManagerProvider.get()
        // Exactly 25 minutes are recorded; the extra 5 seconds do not make it 26. The value is
        // read with eventually because the write lands after the click.
        assertEquals(25, eventually(read = { settings.studyMinsCompletedToday.now() }) { it == 25 })
        // The mode flag is read until it turns false.
        assertFalse(eventually(read = { settings.isStudyModeActive.now() }) { !it })
    }
}
