/*
 * Robolectric UI tests of the student home screen that start from signedInStudent and launchApp
 * and check what the home tabs' actions leave behind. The RuleChain wraps the empty compose rule
 * in StandInsRule, so the StandIns services are up before the app launched inside each test talks
 * to them. The break purchase test follows one purchase through several places: the settings
 * balance, the profile row in the StandIns Supabase database, the started break-timer service and
 * the stored unlock session. The appeal and agreement tests read back from settings what each
 * dialog stored.
 */
package com.renledor.student

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.renledor.restriction.overlay.MicroBreakOverlayService
import com.renledor.student.ui.fairness.parseStudentAppeals
import com.renledor.core.common.domain.models.AppealReason
import com.renledor.core.common.domain.models.AppealStatus
import com.renledor.testing.Graph
import com.renledor.testing.StandIns
import com.renledor.testing.StandInsRule
import com.renledor.testing.awaitText
import com.renledor.testing.until
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StudentHomeTabsTest {
    /**
     * The empty rule starts no activity of its own; each test launches MainActivity through
     * launchApp, and the rule only finds that composition.
     */
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(compose)

    @Test
    fun aBreakTakesItsCreditsAndNoneIsOfferedWhenTooFewAreLeft() {
        val student = signedInStudent("Asha")
        // Credits are added before launch, so the wallet shows 45 on its first render. start is
        // taken so that only an unlock session made by this test can match below.
        runBlocking { settings.addFocusCredits(45) }
        val start = System.currentTimeMillis()
        launchApp().use {
            compose.awaitText("Hi, Asha 👋")
            compose.onNodeWithContentDescription("Rewards").performClick()
            compose.awaitText("Rewards Wallet")
            // 45 credits: the 40-credit gaming break (listed first) can be bought, the 50-credit one not.
            compose.onAllNodesWithText("Unlock").onFirst().performClick()

            // 45 - 40 = 5. The local balance is polled first, then the same figure in the profile
            // row, so the spend has to reach both.
            compose.until { runBlocking { settings.focusCredits.first() } == 5 }
            compose.until {
                StandIns.supabase.database.rows("profiles").single { it["id"]?.jsonPrimitive?.content == student.id }["focus_credits"]?.jsonPrimitive?.content == "5"
            }
            // The floating break timer starts once the purchase is reported back.
            compose.until {
                // nextStartedService removes one started intent per call and returns null when
                // none are left, which ends generateSequence. until repeats the drain until the
                // overlay service shows up.
                generateSequence { shadowOf(Graph.app).nextStartedService }.any { it.component?.className == MicroBreakOverlayService::class.java.name }
            }
            // Exactly one session must match the *GLOBAL* package with an unlock time at or after
            // start; single fails on none or on duplicates.
            val session = runBlocking { Graph.singleton.provideRenleDorDaoProvider.get().getAllUnlockSessions() }
                .single { it.packageName == "*GLOBAL*" && it.unlockTime >= start }
            assertEquals(40, session.creditsUsed)
            // A 30-minute break: expiry minus unlock is 1,800,000 ms.
            assertEquals(30 * 60_000L, session.expiryTime - session.unlockTime)

            // 5 credits buy none of the four breaks.
            compose.awaitText("5")
            // With 5 credits left, no break card has an Unlock button and all four show the Locked
            // icon.
            compose.onAllNodesWithText("Unlock").assertCountEquals(0)
            compose.onAllNodesWithContentDescription("Locked").assertCountEquals(4)
        }
    }

    @Test
    // A text field in a dialog never idles under Robolectric on windows wider than 320dp (robolectric#8460).
    @Config(qualifiers = "w320dp-h891dp")
    fun anAppealIsStoredForTheParent() {
        // The returned account is not needed here; only the sign-in and the device grants matter.
        signedInStudent("Asha")
        launchApp().use {
            compose.awaitText("Hi, Asha 👋")
            compose.onNodeWithText("Request Time").performScrollTo().performClick()
            compose.onNodeWithText(AppealReason.NEED_BREAK.displayName).performClick()
            compose.onNodeWithText("Message (Optional)").performTextInput("Finished physics early")
            compose.onNodeWithText("Request a Change").performScrollTo().performClick()

            compose.awaitText("Request sent to your parent.")
            // Appeals live in settings as one JSON string. parseStudentAppeals turns it back into
            // a list, and single requires exactly this one appeal.
            val appeal = parseStudentAppeals(runBlocking { settings.studentAppealsJson.first() }).single()
            assertEquals(AppealReason.NEED_BREAK, appeal.reasonCategory)
            // The test enters no duration, so 20 is what the form requests by itself for this
            // reason.
            assertEquals(20, appeal.requestedDurationMinutes)
            assertEquals("Finished physics early", appeal.studentMessage)
            assertEquals(AppealStatus.PENDING, appeal.status)
        }
    }

    @Test
    fun theFamilyAgreementIsRecorded() {
        signedInStudent("Asha")
        launchApp().use {
            compose.awaitText("Hi, Asha 👋")
            compose.onNodeWithText("View Rules").performScrollTo().performClick()
            compose.onNodeWithText("I Agree").performScrollTo().performClick()

            compose.awaitText("Family agreement accepted.")
            // The confirmation text is awaited first, and then the stored flag is read.
            assertTrue(runBlocking { settings.isFamilyAgreementAccepted.first() })
        }
    }
}
