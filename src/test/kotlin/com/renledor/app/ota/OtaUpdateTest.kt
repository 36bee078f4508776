package com.renledor.app.ota

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.renledor.app.MainActivity
import com.renledor.testing.StandIns
import com.renledor.testing.StandInsRule
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * MainActivity's update check against the feed stand-in: the dialog offers a version above the
 * installed one (versionCode 20 in the manifest) and stays away otherwise.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OtaUpdateTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(compose)

    /** The feed is shared by every test of the run: leave it empty again. */
    @After
    fun withdrawFeed() = StandIns.otaFeed.clear()

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun newerVersionInTheFeedIsOffered() {
        StandIns.otaFeed.publish(21, "1.6.0", "http://127.0.0.1/app.apk", releaseNotes = "Faster quizzes")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); shown("NEW VERSION READY") }
            assertTrue(shown("Build 21") && shown("Faster quizzes"))
        }
    }

    @Test
    fun feedNotNewerThanTheInstalledVersionOffersNothing() {
        StandIns.otaFeed.publish(20, "1.5.5", "http://127.0.0.1/app.apk")
        val before = StandIns.otaFeed.requests.size
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(30_000) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); StandIns.otaFeed.requests.size > before }
            repeat(30) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50) }
            compose.waitForIdle()
            assertTrue(!shown("NEW VERSION READY"))
        }
    }
}
