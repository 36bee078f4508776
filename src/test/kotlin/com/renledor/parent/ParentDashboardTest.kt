package com.renledor.parent

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.renledor.app.MainActivity
import com.renledor.database.entity.QuickPassRequestEntity
import com.renledor.testing.Accounts
import com.renledor.testing.Graph
import com.renledor.testing.StandIns
import com.renledor.testing.StandInsRule
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.text.PDFTextStripper
import java.io.File
import java.time.LocalDate
import java.time.LocalTime
import java.util.SimpleTimeZone
import java.util.TimeZone
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The parent's jobs behind the PIN gate, from the app's start with a signed-in parent. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ParentDashboardTest {
    private val parent = SignedInParent()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(parent).around(compose)

    private val db get() = StandIns.supabase.database
    /**
     * A field's primitive content as text, or null when the key is missing; a boolean true becomes
     * "true".
     */
    private fun JsonObject.str(key: String) = this[key]?.jsonPrimitive?.content
    /**
     * Links are found by requester, the parent who sent them.
     */
    private fun linksOf(parentId: String) = db.rows("user_links").filter { it.str("requester_uid") == parentId }

    @Test
    fun pinGateOpensWithTheParentPinOnly() {
        compose.waitForText("Parent Access")
        // 1357 differs from the parent's PIN, so the gate must stay shut.
        compose.onNodeWithText("Parent PIN").performTextInput("1357")
        compose.onNodeWithText("Unlock Dashboard").performClick()
        compose.waitForText("Incorrect PIN")
        // The dashboard title must not be shown after a wrong PIN.
        compose.onAllNodesWithText("Guardian Command Center").assertCountEquals(0)
        compose.unlockDashboard()
    }

    @Test
    fun linkingAChildByShortIdSendsTheInvite() {
        val child = Accounts.create("STUDENT", firstName = "Leo")
        compose.unlockDashboard()
        // Typed as the six-character uppercase prefix of the child's id.
        compose.onNodeWithText("Paste Student ID").performTextInput(child.id.take(6).uppercase())
        compose.onNodeWithText("Link Child Account").performClick()
        compose.waitForText("Invitation sent successfully to Student Leo Test!")
        val link = linksOf(parent.account.id).single()
        // The invite is stored pending with the child as target.
        assertEquals(child.id to "pending", link.str("target_uid") to link.str("status"))
    }

    @Test
    fun aThirdParentIsRefused() {
        val child = Accounts.create("STUDENT")
        // Two other parents already hold accepted links, filling the child's two places.
        repeat(2) { link(Accounts.create("PARENT").id, child.id) }
        compose.unlockDashboard()
        compose.onNodeWithText("Paste Student ID").performTextInput(child.id)
        compose.onNodeWithText("Link Child Account").performClick()
        compose.waitForText("already has the maximum of 2 parents")
        // A refused invite leaves no row for this parent.
        assertTrue(linksOf(parent.account.id).isEmpty())
    }

    @Test
    fun unlinkingRemovesTheLink() {
        linkedChild(parent.account.id)
        compose.unlockDashboard()
        // The dashboard is titled with the linked child's first name, Mira by default.
        compose.waitForText("Mira's Dashboard")
        compose.onNodeWithContentDescription("More options").performClick()
        compose.onNodeWithText("Unlink Student").performClick()
        // Confirms in the dialog that the previous click opened.
        compose.onNodeWithText("Unlink").performClick()
        compose.waitForText("Link your child")
        assertTrue(linksOf(parent.account.id).isEmpty())
    }

    @Test
    fun remoteRestrictionsReachTheChildAndTheFreeTierStopsAtTwo() {
        val child = linkedChild(parent.account.id)
        listOf("com.game.alpha" to "Alpha Game", "com.social.beta" to "Beta Social", "com.video.gamma" to "Gamma Video").forEach { (pkg, name) ->
            db.insert("student_apps", buildJsonObject { put("student_uid", child.id); put("package_name", pkg); put("app_name", name) })
        }
        // One app the parent blocked earlier.
        db.insert("remote_restrictions", buildJsonObject { put("student_uid", child.id); put("package_name", "com.game.alpha"); put("is_restricted", true) })
        // Re-queried on each call, so the waits below see new rows as they arrive.
        fun restricted() = db.rows("remote_restrictions")
            .filter { it.str("student_uid") == child.id && it.str("is_restricted") == "true" }.map { it.str("package_name") }
        compose.unlockDashboard()
        compose.waitForText("App Rules")
        compose.onNodeWithText("App Rules").performScrollTo().performClick()
        compose.waitForText("Gamma Video")
        switchBeside("Beta Social").performClick()
        // The second restriction is written before the third switch is tried.
        compose.waitFor { restricted().size == 2 }
        switchBeside("Gamma Video").performClick()
        // A third restricted app is refused on the free plan.
        compose.waitForText("Free plan limit reached (max 2 apps)")
        // Sorted so the check does not depend on row order.
        assertEquals(listOf("com.game.alpha", "com.social.beta"), restricted().sortedBy { it })
    }

    @Test
    fun anEnabledCurfewPresetBlocksInItsHours() {
        val curfews = Graph.singleton.curfewManagerProvider.get()
        // Sets the local clock to the given hour on the hour, then reads the active curfew's id.
        fun activeAt(hour: Int) = atLocalTime(LocalTime.of(hour, 0)) { runBlocking { curfews.getActiveCurfew()?.id } }
        compose.unlockDashboard()
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.onNodeWithText("Curfews & Routines").performScrollTo().performClick()
        compose.waitForText("Bedtime Lockdown")
        // Before the preset is enabled, no curfew is active even at 23:00.
        assertNull(activeAt(23))
        switchBeside("Bedtime Lockdown").performClick()
        compose.waitFor { activeAt(23) != null }
        assertEquals("preset_bedtime", activeAt(23))
        // Active at 23:00 and 05:00 but not at 15:00, so the bedtime window spans midnight.
        assertEquals("preset_bedtime", activeAt(5))
        assertNull(activeAt(15))
    }

    @Test
    fun anApprovedQuickPassUnlocksTheAppAndADeniedOneDoesNot() {
        linkedChild(parent.account.id)
        val dao = Graph.singleton.provideRenleDorDaoProvider.get()
        // The child's requests, made on this device (quick passes are local only).
        val approved = QuickPassRequestEntity(packageName = "com.game.alpha", appName = "Alpha Game", requestedMinutes = 20)
        val denied = QuickPassRequestEntity(packageName = "com.social.beta", appName = "Beta Social")
        // Only the first request is stored now; the second follows once the first card is gone.
        runBlocking { dao.insertQuickPassRequest(approved) }
        compose.unlockDashboard()
        compose.waitForText("Pass Requested")
        compose.onNodeWithText("Allow").performScrollTo().performClick()
        compose.waitFor { runBlocking { dao.getActiveUnlockSession("com.game.alpha") } != null }
        assertEquals("APPROVED", runBlocking { dao.getQuickPassRequestById(approved.id)?.status })
        val session = runBlocking { dao.getActiveUnlockSession("com.game.alpha") }!!
        // 20 minutes is 1,200,000 ms between the session's unlock and expiry.
        assertEquals(20 * 60_000L, session.expiryTime - session.unlockTime)

        // The approval's notice, then neither card nor notice is left.
        compose.waitForText("Approved +20 min for Alpha Game")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Pass Requested").fetchSemanticsNodes().isEmpty() }
        // Both the card and the notice must be gone, so the next "Pass Requested" can only be the
        // new request's card.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Approved +20 min", substring = true).fetchSemanticsNodes().isEmpty() }
        runBlocking { dao.insertQuickPassRequest(denied) }
        compose.waitForText("Pass Requested")
        compose.onNodeWithText("Decline").performScrollTo().performClick()
        compose.waitFor { runBlocking { dao.getQuickPassRequestById(denied.id)?.status } == "DENIED" }
        // A declined request opens no unlock session at all.
        assertNull(runBlocking { dao.getLatestUnlockSession("com.social.beta") })
    }

    // Robolectric loops on a text field in a dialog wider than 320dp (robolectric#8460).
    @Test
    @Config(qualifiers = "w320dp-h891dp")
    fun aSavedRewardIsStoredForTheParentsChildren() {
        compose.unlockDashboard()
        compose.onNodeWithContentDescription("Rewards").performClick()
        // The text appears on more than one node; the first is clicked.
        compose.onAllNodesWithText("Create New Reward")[0].performClick()
        compose.onNodeWithText("Title (e.g. 1 Hr Gaming)").performTextReplacement("Movie Night")
        compose.onNodeWithText("Description").performTextReplacement("Pick the film")
        compose.onNodeWithText("Cost (Credits)").performTextReplacement("40")
        compose.onNodeWithText("Create").performClick()
        // The list is read back from the server.
        compose.waitForText("40 credits")
        // Exactly one reward row is stored for this parent.
        val reward = db.rows("rewards").single { it.str("parent_uid") == parent.account.id }
        assertEquals("Movie Night" to "40", reward.str("title") to reward.str("credits_required"))
    }

    @Test
    fun theWeeklyPdfHoldsTheWeeksFigures() {
        val child = linkedChild(parent.account.id)
        // The child's device reports a day's figures; only the last seven days count.
        listOf(Triple(0L, 95, 4), Triple(3L, 25, 1), Triple(10L, 500, 9)).forEach { (daysAgo, minutes, quizzes) ->
            db.insert("digital_wellbeing_stats", buildJsonObject {
                // Rows 0, 3 and 10 days old; only the first two fall within the week.
                put("student_uid", child.id); put("date_recorded", LocalDate.now().minusDays(daysAgo).toString())
                put("focus_hours_minutes", minutes); put("quizzes_passed", quizzes)
                put("app_unlocks", 3); put("blocked_resisted", 2)
            })
        }
        compose.unlockDashboard()
        compose.onNodeWithContentDescription("Reports").performClick()
        compose.waitForText("Mira")
        compose.onNodeWithText("Export Weekly PDF").performScrollTo().performClick()
        compose.waitForText("Report saved: ")
        // The report is read from the cache's reports folder under today's date.
        val pdf = File(Graph.app.cacheDir, "reports/weekly_report_${LocalDate.now()}.pdf")
        val text = PDDocument.load(pdf).use { PDFTextStripper().getText(it) }
        // From the two rows in range: 95 + 25 = 120 min, 4 + 1 = 5 quizzes, 3 + 3 = 6 unlocks and
        // 2 + 2 = 4 resisted; the 500-minute row is left out.
        listOf("Student: Mira Test", "Total focus time: 120 min", "Quizzes passed: 5", "App unlocks: 6",
            "Distractions resisted: 4", "${LocalDate.now()}: 95 min").forEach {
            assertTrue("PDF lacks '$it':\n$text", text.contains(it))
        }
    }

    /** The switch in the same list row as [text]. */
    private fun switchBeside(text: String): SemanticsNodeInteraction {
        val y = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.center.y
        val switches = compose.onAllNodes(isToggleable())
        val nodes = switches.fetchSemanticsNodes()
        // Picks the switch whose vertical centre is nearest the text's; with text at y 400 and
        // switches at 120, 395 and 680, the one at 395 wins.
        return switches[nodes.indices.minBy { abs(nodes[it].boundsInRoot.center.y - y) }]
    }

    /** Runs [block] with the default time zone set so that the local time is [time] now. */
    private fun <T> atLocalTime(time: LocalTime, block: () -> T): T {
        val saved = TimeZone.getDefault()
        // One day in milliseconds, 86,400,000.
        val day = 24 * 3_600_000L
        // Target time of day minus the current UTC time of day, brought into 0 to one day; at
        // 10:00 UTC a target of 23:00 gives 46,800,000, that is +13 h.
        var offset = (time.toSecondOfDay() * 1000L - System.currentTimeMillis() % day + day) % day
        // Folds the offset to at most half a day either way; a target of 05:00 at 10:00 UTC gives
        // 19 h, which becomes -5 h.
        if (offset > day / 2) offset -= day
        TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "Test"))
        // The saved zone is restored even when the block throws.
        try { return block() } finally { TimeZone.setDefault(saved) }
    }
}
