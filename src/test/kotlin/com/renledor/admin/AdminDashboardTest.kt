/*
 * Drives the admin dashboard in Robolectric on a 411x891dp screen and checks what it shows against
 * rows read back from StandIns.supabase.database. The rule chain first starts StandInsRule.
 * SignedIn then creates an ADMIN, and its seed adds a premium STUDENT with one wellbeing row. The
 * compose rule launches MainActivity last, so the first screen already sees that data. Each test
 * waits on semantics matchers for up to 20 seconds and acts through the UI. Where the UI writes,
 * the test also confirms the stored row changed.
 */
package com.renledor.admin

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.renledor.app.MainActivity
import com.renledor.stubs.supabase.str
import com.renledor.testing.Accounts
import com.renledor.testing.StandIns
import com.renledor.testing.StandInsRule
import java.util.Locale
import java.util.UUID
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The admin dashboard's tabs, signed in as an ADMIN profile, against the Supabase stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AdminDashboardTest {
    /**
     * A getter, so each use reads the database StandIns currently holds instead of one captured
     * when the test object was built.
     */
    private val db get() = StandIns.supabase.database
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Order matters: StandInsRule is outermost so the database exists before SignedIn writes to
     * it, and compose is innermost so the activity launches only after the admin is signed in and
     * the seed rows exist.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(SignedIn("ADMIN") {
        val student = Accounts.create("STUDENT", tier = "premium")
        db.insert("digital_wellbeing_stats", buildJsonObject {
            // These 95 minutes feed the Focus Hours check below; if this were the only row, 95 /
            // 60.0 would be expected as "1.6".
            put("student_uid", student.id); put("date_recorded", "2026-01-05"); put("focus_hours_minutes", 95)
            put("quizzes_passed", 2); put("app_unlocks", 1); put("blocked_resisted", 0)
        })
    }).around(compose)

    /**
     * Polls until at least one node matches; waitUntil fails the test after 20,000 ms.
     */
    private fun waitFor(matcher: SemanticsMatcher) =
        compose.waitUntil(20_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private fun openTab(label: String) {
        // Waiting first matters because the bar may not be composed yet when the test body starts.
        waitFor(hasText(label))
        compose.onNodeWithText(label).performClick()
    }

    /**
     * single throws unless exactly one profile has this id, so a missing or duplicated account
     * fails the test.
     */
    private fun tierOf(id: String) = db.rows("profiles").single { it["id"].str() == id }["tier"].str()

    @Test
    fun homeCountsMatchTheStandInsRows() {
        waitFor(hasText("Total Students"))
        val profiles = db.rows("profiles")
        // Counts premium profiles of every role, and Revenue expects 5.0 per premium profile: two
        // premium rows give "$10.00".
        val premium = profiles.count { it["tier"].str() == "premium" }
        // The !! makes a row with no focus_hours_minutes fail the test instead of counting as
        // zero.
        val focusMinutes = db.rows("digital_wellbeing_stats").sumOf { it["focus_hours_minutes"].str()!!.toInt() }
        val expected = mapOf(
            "Total Students" to "${profiles.count { it["role"].str() == "STUDENT" }}",
            "Premium Users" to "$premium",
            "Revenue" to String.format(Locale.US, "$%.2f", premium * 5.0),
            "Focus Hours" to String.format(Locale.US, "%.1f", focusMinutes / 60.0)
        )
        // Each value must sit beside its own label, so the same number on another card does not
        // satisfy the check.
        expected.forEach { (label, value) -> waitFor(hasText(value) and hasAnySibling(hasText(label))) }
    }

    @Test
    fun userFoundByShortIdIsMadePremiumAndBack() {
        val user = Accounts.create("STUDENT")
        // The short id is the first six characters of the UUID, uppercased, which is the form the
        // Users search accepts and the ID line shows.
        val shortId = user.id.take(6).uppercase()
        openTab("Users")
        compose.onNode(hasSetTextAction()).performTextInput(shortId)
        // Two passes: free to premium, then back to free; before each click the line still shows
        // the opposite tier.
        for (tier in listOf("premium", "free")) {
            waitFor(hasText("ID $shortId · STUDENT · ${if (tier == "premium") "free" else "premium"}"))
            compose.onNodeWithContentDescription("Manage").performClick()
            compose.onNodeWithText(if (tier == "premium") "Make Premium (Pro)" else "Make Basic (Free)").performClick()
            waitFor(hasText("ID $shortId · STUDENT · $tier"))
            // Checks the stored tier as well as the label after each switch.
            assertEquals(tier, tierOf(user.id))
        }
    }

    // Robolectric loops on a text field in a dialog window wider than 320dp (robolectric#8460).
    @Test
    @Config(qualifiers = "w320dp-h891dp")
    fun promoCodeIsCreatedAndListed() {
        // The random suffix keeps the code unique in a shared database, so the any() check below
        // cannot match an older row.
        val code = "T" + UUID.randomUUID().toString().take(6).uppercase()
        openTab("Promos")
        compose.onNodeWithText("Create New Code").performClick()
        compose.onNode(hasSetTextAction() and hasText("Code (e.g. SAVE20)")).performTextInput(code)
        compose.onNode(hasSetTextAction() and hasText("Discount Text (e.g. 20% off)")).performTextInput("15% off")
        compose.onNodeWithText("Create").performClick()
        // The row must be stored before scrolling, because the list only shows it after reloading.
        compose.waitUntil(20_000) { db.rows("promo_codes").any { it["code"].str() == code } }
        // the list reloads after the insert; scroll once the new row is in it
        compose.waitUntil(20_000) { runCatching { compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(code)) }.isSuccess }
        // A newly created code is expected to be listed as active with zero uses.
        waitFor(hasText("Active · 0 uses") and hasAnySibling(hasText(code)))
    }

    @Test
    fun systemLogsAreListed() {
        // The UUID suffix makes the message unique, so the matcher finds only the row inserted
        // here.
        val message = "Nightly sync failed ${UUID.randomUUID()}"
        db.insert("system_logs", buildJsonObject {
            put("level", "ERROR"); put("message", message); put("time", "2026-01-05 03:00"); put("is_error", true)
        })
        openTab("Logs")
        waitFor(hasText(message) and hasAnySibling(hasText("ERROR · 2026-01-05 03:00")))
    }
}
