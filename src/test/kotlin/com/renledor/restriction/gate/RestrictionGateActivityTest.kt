/*
 * Drives RestrictionGateActivity under Robolectric on a fixed phone-sized screen. openGate seeds a
 * restricted app costing 10 credits and a credit balance, launches the gate with the
 * CHALLENGE_REQUIRED reason, and waits for its heading. Each test then acts through the Compose
 * tree or the activity's RestrictionGateViewModel. It checks the outcome in the DAO's unlock
 * sessions and in the settings credit balance rather than only on screen. The quiz tests read the
 * view model's state for chapters, questions and correct answers, so no quiz content is
 * hard-coded. The last test hands a bought unlock to FocusForegroundService and feeds it usage
 * events until the session is paused.
 */
package com.renledor.restriction.gate

import android.app.Notification
import android.app.NotificationManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.renledor.core.common.domain.models.Question
import com.renledor.database.entity.RestrictedAppEntity
import com.renledor.restriction.service.FocusForegroundService
import com.renledor.restriction.waitFor
import com.renledor.testing.Graph
import com.renledor.testing.StandIns
import com.renledor.testing.StandInsRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The gate as the service opens it over a blocked app (cost 10 credits), driven through its
 * screens: unlock with credits, the quiz challenge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RestrictionGateActivityTest {
    /**
     * Empty rule: each test starts its own activity through ActivityScenario, so this rule only
     * supplies node finders and waiting.
     */
    private val compose = createEmptyComposeRule()

    /**
     * StandInsRule wraps the Compose rule, so whatever it sets up is in place before Compose
     * starts and is still there after Compose finishes.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(compose)

    /**
     * Getters, so each access goes through Graph.singleton at that moment instead of holding a
     * value captured when the test class was built.
     */
    private val dao get() = Graph.singleton.provideRenleDorDaoProvider.get()
    private val settings get() = Graph.singleton.settingsManagerProvider.get()

    /** The gate over [pkg]; each test closes it (use), so its coroutines end within the test. */
    private fun openGate(pkg: String, credits: Int): ActivityScenario<RestrictionGateActivity> {
        // The property is read only for whatever its getter does before the gate opens; its value
        // is not kept.
        StandIns.aiGrading
        runBlocking {
            // The label "Chat" is what the heading "Chat is paused" and the button "Unlock Chat"
            // are built from; 10 is the unlock cost.
            dao.insertRestrictedApp(RestrictedAppEntity(pkg, "Chat", "Social", 10, 30))
            settings.addFocusCredits(credits)
        }
        // Launched with the same reason string the service uses for a blocked app without credits.
        val scenario = ActivityScenario.launch<RestrictionGateActivity>(
            RestrictionGateActivity.createIntent(Graph.app, pkg, "CHALLENGE_REQUIRED")
        )
        // Returns only after the first render shows the app, so callers can click without racing
        // the initial load.
        waitForText("Chat is paused", substring = true)
        return scenario
    }

    /**
     * Polls the semantics tree for up to 20 seconds; the test fails with a timeout if the text
     * never appears.
     */
    private fun waitForText(text: String, substring: Boolean = false) = compose.waitUntil(20_000) {
        compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Takes the first of any matching nodes and scrolls it into view before clicking, since
     * content can lie below the 891dp-tall screen.
     */
    private fun click(text: String) = compose.onAllNodesWithText(text).onFirst().performScrollTo().performClick()

    /**
     * Null while no active unlock session exists, so it also serves as a waitFor condition.
     */
    private fun unlocked(pkg: String) = runBlocking { dao.getActiveUnlockSession(pkg) }

    /**
     * Credits exactly equal to the cost: unlocking spends all 10 and leaves 0.
     */
    @Test
    fun enoughCreditsUnlockTheApp() = openGate("com.example.chat.rich", credits = 10).use {
        click("Unlock Chat")
        waitFor { unlocked("com.example.chat.rich") }
        assertEquals(0, runBlocking { settings.focusCredits.first() })
    }

    /**
     * 5 credits is below the cost of 10, so no unlock button may appear and nothing may be spent
     * or unlocked.
     */
    @Test
    fun tooFewCreditsOfferNoUnlock() = openGate("com.example.chat.poor", credits = 5).use {
        // Waiting for idle first means an absent button was not rendered at all, rather than not
        // rendered yet.
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Unlock Chat").fetchSemanticsNodes().isEmpty())
        assertNull(unlocked("com.example.chat.poor"))
        assertEquals(5, runBlocking { settings.focusCredits.first() })
    }

    /**
     * Starts with 0 credits, so the quiz is the only way in.
     */
    @Test
    fun passedChallengeUnlocksTheApp() = openGate("com.example.chat.quiz", credits = 0).use { scenario ->
        lateinit var viewModel: RestrictionGateViewModel
        // Asking the activity's ViewModelProvider returns the instance the screen uses, so its
        // state reflects what is shown.
        scenario.onActivity { viewModel = ViewModelProvider(it)[RestrictionGateViewModel::class.java] }
        click("Take 2-Min Quiz \u2014 Unlock App")
        // Chapters load asynchronously after the click; the first chapter label is clicked once
        // any exist.
        compose.waitUntil(20_000) { viewModel.state.value.availableChapters.isNotEmpty() }
        click(viewModel.state.value.availableChapters.values.first())
        compose.waitUntil(20_000) { viewModel.state.value.questions.isNotEmpty() }
        // Snapshot of the generated questions; each is answered from its own correct data.
        val questions = viewModel.state.value.questions
        questions.forEachIndexed { index, question ->
            waitForText("Question ${index + 1} of ${questions.size}")
            // Each type takes a different input: MCQ one option, MSQ every correct option, integer
            // a typed number, descriptive its keywords joined by spaces.
            when (question) {
                is Question.MCQ -> click(question.correctAnswer)
                is Question.MSQ -> question.correctAnswers.forEach(::click)
                is Question.IntegerType -> compose.onNodeWithText("Type a number").performTextInput(question.correctAnswer)
                is Question.Descriptive -> compose.onNodeWithText("Type your detailed explanation here...")
                    .performTextInput(question.keywords.joinToString(" "))
            }
            // Submit reveals a Next button; Next advances, after the last question to the results.
            click("Submit")
            waitForText("Next")
            click("Next")
        }
        waitForText("Return to Dashboard")
        // Each answered question is listed in the results.
        waitForText(" / ${questions.size} correct", substring = true)
        // Leaving the results completes the challenge, and the unlock session appears afterwards,
        // so it is polled.
        click("Return to Dashboard")
        waitFor { unlocked("com.example.chat.quiz") }
        // The score is paid out as credits
        assertTrue(runBlocking { settings.focusCredits.first() } > 0)
    }

    /**
     * Calls the view model directly with 0 correct of 1 instead of playing through a quiz.
     */
    @Test
    fun challengeWithNoRightAnswerDoesNotUnlock() = openGate("com.example.chat.missed", credits = 0).use { scenario ->
        lateinit var viewModel: RestrictionGateViewModel
        scenario.onActivity { viewModel = ViewModelProvider(it)[RestrictionGateViewModel::class.java] }
        var passed: Boolean? = null
        // The one question of the challenge was answered wrongly.
        scenario.onActivity { viewModel.onChallengeComplete(0, 1) { passed = it } }
        // Ends on either outcome, the callback or an unlock, so the asserts below judge whichever
        // came first.
        compose.waitUntil(20_000) { passed != null || unlocked("com.example.chat.missed") != null }
        assertNull(unlocked("com.example.chat.missed"))
        assertEquals(false, passed)
    }

    /**
     * The unlock is bought at the gate and the gate closed, so only the DAO and the service carry
     * it on.
     */
    @Test
    fun unlockBoughtHereIsPausedWhileTheAppIsOffScreen() {
        val pkg = "com.example.chat.paused"
        openGate(pkg, credits = 10).use {
            click("Unlock Chat")
            waitFor { unlocked(pkg) }
        }
        // The focus service sees the app on screen, then the student switches to another app
        val usage = shadowOf(Graph.app.getSystemService(UsageStatsManager::class.java))
        usage.addEvent(pkg, System.currentTimeMillis(), UsageEvents.Event.ACTIVITY_RESUMED)
        // Only create() is called; the test relies on that alone starting the service's watch of
        // usage events.
        val service = Robolectric.buildService(FocusForegroundService::class.java).create()
        try {
            val notifications = shadowOf(Graph.app.getSystemService(NotificationManager::class.java))
            // Notification 1001 reading that the package is unlocked shows the service saw the app
            // on screen with its session.
            waitFor {
                notifications.getNotification(1001)?.extras?.getCharSequence(Notification.EXTRA_TEXT)
                    ?.takeIf { it.startsWith("$pkg is unlocked") }
            }
            // One millisecond later so this event comes after the first one and another app is now
            // in front.
            usage.addEvent("com.example.notes", System.currentTimeMillis() + 1, UsageEvents.Event.ACTIVITY_RESUMED)
            // Polled until the latest session is marked paused; waitFor hands back the non-null
            // session, and time must remain on it.
            val session = waitFor { runBlocking { dao.getLatestUnlockSession(pkg) }?.takeIf { it.isPaused } }
            assertTrue(session.remainingTimeMs > 0)
        } finally {
            // destroy() in finally so the service's work stops even when an assertion fails.
            service.destroy()
        }
    }
}
