package com.renledor.teacher

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.renledor.admin.SignedIn
import com.renledor.app.MainActivity
import com.renledor.stubs.supabase.str
import com.renledor.testing.Accounts
import com.renledor.testing.StandIns
import com.renledor.testing.StandInsRule
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The teacher dashboard, signed in as a TEACHER profile, against the Supabase stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TeacherDashboardTest {
    /**
     * This getter re-reads StandIns.supabase on every access, which also points the system
     * properties at this sandbox's server again.
     */
    private val db get() = StandIns.supabase.database
    /**
     * This is assigned only in the block given to SignedIn, so that block must have run before a
     * test reads it.
     */
    private lateinit var student: Accounts.Account
    private val teacher = SignedIn("TEACHER") {
        student = Accounts.create("STUDENT", firstName = "Asha")
        db.insert("digital_wellbeing_stats", buildJsonObject {
            // The 95 focus minutes are what the dashboard shows as "1h 35m" (60 + 35).
            put("student_uid", student.id); put("date_recorded", "2026-01-05"); put("focus_hours_minutes", 95)
            put("quizzes_passed", 7); put("app_unlocks", 4); put("blocked_resisted", 3)
        })
    }
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(teacher).around(compose)

    /**
     * This waits up to 20 s, longer than the 15 s default used in the other helpers.
     */
    private fun waitFor(matcher: SemanticsMatcher) =
        compose.waitUntil(20_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun teacherLinksAStudentByShortIdAndSeesTheirFigures() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor(hasText("Link a New Student"))
            // The short id is the first 6 characters of the student's id. onNode requires exactly
            // one node with a text-input action on screen.
            compose.onNode(hasSetTextAction()).performTextInput(student.id.take(6))
            compose.onNodeWithText("Link Student").performClick()
            // The full name is "Asha Test" because Accounts.create always sets the last name to
            // "Test".
            waitFor(hasText("Invitation sent successfully to Asha Test!"))
        }
        // The student accepts on their own device.
        db.update("user_links", buildJsonObject { put("status", "accepted") }) {
            it["requester_uid"].str() == teacher.account.id && it["target_uid"].str() == student.id
        }
        // A fresh launch makes the dashboard load its links again, this time with the accepted
        // one.
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor(hasText("Asha"))
            compose.onNodeWithText("Asha").performClick()
            // Each value must sit next to a sibling that carries its label, so the same number
            // elsewhere on screen does not count.
            mapOf("Quizzes Passed" to "7", "Focus Time" to "1h 35m", "App Unlocks" to "4", "Blocked Resisted" to "3")
                .forEach { (label, value) -> waitFor(hasText(value) and hasAnySibling(hasText(label))) }
        }
    }

    @Test
    fun unknownShortIdIsReportedAndSendsNoInvite() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor(hasText("Link a New Student"))
            // Profile ids are hexadecimal, so no short id starts with Z.
            compose.onNode(hasSetTextAction()).performTextInput("ZZZZZZ")
            compose.onNodeWithText("Link Student").performClick()
            waitFor(hasText("Student ID not found", substring = true))
        }
        // After the failed lookup, the teacher must be the requester of no user_links row at all.
        assertTrue(db.rows("user_links").none { it["requester_uid"].str() == teacher.account.id })
    }
}
