/*
 * Robolectric test of the student onboarding wizard, opened on MainActivity through an intent
 * extra rather than from the home screen. It signs in a student, creates a parent account, steps
 * through the wizard and then checks three places. It looks for a parent link row and for the
 * profile's stream and goal in the StandIns Supabase database, and for the class, the parent email
 * and the creation time in local settings.
 */
package com.renledor.student

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.renledor.app.MainActivity
import com.renledor.testing.Accounts
import com.renledor.testing.Graph
import com.renledor.testing.StandIns
import com.renledor.testing.StandInsRule
import com.renledor.testing.awaitText
import com.renledor.testing.until
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StudentOnboardingTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(compose)

    @Test
    fun classTwelveOnboardingSavesStreamAndGoalAndInvitesTheParent() {
        val student = signedInStudent("Asha")
        // The parent account already exists in StandIns, so the invite code typed later can match
        // it.
        val parent = Accounts.create("PARENT", "Meera")
        // This device onboarded the student before: the wizard run again keeps that creation time.
        val firstCreatedAt = System.currentTimeMillis() - 2 * 3_600_000L
        runBlocking { settings.setAccountCreatedAt(firstCreatedAt) }
        // The wizard is a route of the app's nav host, opened here through the dashboard's navigate_to extra.
        val intent = Intent(Graph.app, MainActivity::class.java).putExtra("navigate_to", "student_onboarding")
        ActivityScenario.launch<MainActivity>(intent).use {
            compose.awaitText("Step 1 of 5")
            compose.onNodeWithText("Class").performTextInput("12")
            // Typing class 12 changes the wizard's length: the counter goes from 5 steps to 7.
            compose.awaitText("Step 1 of 7")
            // A local helper, since every step is left through the same Next button.
            fun next() = compose.onNodeWithText("Next").performClick()
            next(); compose.onNodeWithText("Old NCERT Books").performClick()
            next(); compose.onNodeWithText("Science (PCM)").performClick()
            next(); compose.onNodeWithText("JEE Main").performClick()
            next()
            compose.onNodeWithText("Parent Email").performTextInput("meera@test.example")
            // The invite code is the first six characters of the parent's id, upper-cased.
            compose.onNodeWithText("Invite Code").performTextInput(parent.id.take(6).uppercase())
            // Two steps pass with no input; the Next at step 7 then finishes the wizard.
            next(); next()
            compose.awaitText("Step 7 of 7")
            next()

            // The link row arrives asynchronously, so it is polled before anything else is read.
            // The requester is the student and the target is the parent.
            compose.until {
                StandIns.supabase.database.rows("user_links").any {
                    it["requester_uid"]?.jsonPrimitive?.content == student.id && it["target_uid"]?.jsonPrimitive?.content == parent.id
                }
            }
            val profile = StandIns.supabase.database.rows("profiles").single { it["id"]?.jsonPrimitive?.content == student.id }
            assertEquals("Science (PCM)", profile["stream"]?.jsonPrimitive?.content)
            assertEquals("JEE Main", profile["goal"]?.jsonPrimitive?.content)
            runBlocking {
                assertEquals("12", settings.studentClass.first())
                assertEquals("meera@test.example", settings.parentEmail.first())
                // The time stored before launch survives the run, so a repeated wizard does not
                // replace an existing creation time.
                assertEquals(firstCreatedAt, settings.accountCreatedAt.first())
            }
            // Finishing the wizard leads to the student home greeting.
            compose.awaitText("Hi, Asha 👋")
        }
    }
}
