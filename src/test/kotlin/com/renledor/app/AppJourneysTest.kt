/*
 * Runs whole user journeys in Robolectric, each starting MainActivity through an ActivityScenario
 * and driving the Compose UI by its visible text. The helpers cover the common steps. tap and type
 * wait until exactly one matching node exists. signUp and logIn walk the auth screens. signedIn
 * puts a session on the device before launch, and sharedText reads the intent last started.
 * signOut closes the activity and clears the session so another account can follow. Other users'
 * actions are played out directly in StandIns.supabase's database, auth codes and realtime
 * channels.
 */
package com.renledor.app

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.renledor.testing.Accounts
import com.renledor.testing.Graph
import com.renledor.testing.StandIns
import com.renledor.testing.StandInsRule
import com.renledor.testing.awaitText
import com.renledor.testing.until
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Every job from the start: the launcher activity (or a link to it) opens on the splash, and the
 * journey runs through the NavHost's screens against the Supabase stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppJourneysTest {
    /**
     * An empty rule, because each test launches the activity itself, sometimes with its own
     * Intent.
     */
    private val compose = createEmptyComposeRule()

    /**
     * StandInsRule wraps the compose rule, so the backend is ready before any UI rule work and is
     * torn down after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(compose)

    /**
     * Holds only the latest launch; signOut closes it before the next launch replaces it, and
     * close() handles whatever is left.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun close() {
        scenario?.close()
    }

    /**
     * setClass overrides any component on the given Intent, so a VIEW intent or an extras-only
     * intent still opens MainActivity.
     */
    private fun launch(intent: Intent = Intent(Graph.app, MainActivity::class.java)) {
        scenario = ActivityScenario.launch(intent.setClass(Graph.app, MainActivity::class.java))
    }

    /**
     * performScrollTo throws AssertionError when no scrollable ancestor exists; swallowing it lets
     * one helper serve scrolling and fixed screens.
     */
    private fun SemanticsNodeInteraction.scrolledTo() = apply { try { performScrollTo() } catch (_: AssertionError) { } }

    /** Taps the one node showing [text], once a screen change has left only one. */
    private fun tap(text: String) {
        // Waits for exactly one node because during a transition two screens can show the same
        // text; signUp taps "Create Account" on the welcome screen and again as the form's submit
        // button.
        compose.until { compose.onAllNodesWithText(text).fetchSemanticsNodes().size == 1 }
        compose.onAllNodesWithText(text)[0].scrolledTo().performClick()
    }

    private fun type(label: String, value: String) {
        // The label-and-editable match singles out a field even when the same words appear
        // elsewhere as plain text.
        compose.until { compose.onAllNodes(hasSetTextAction() and hasText(label)).fetchSemanticsNodes().size == 1 }
        compose.onAllNodes(hasSetTextAction() and hasText(label))[0].scrolledTo().performTextInput(value)
    }

    /** Welcome -> role selection -> sign-up form -> e-mail code -> free-tier notice. */
    private fun signUp(roleCard: String, firstName: String, email: String) {
        launch()
        tap("Create Account")
        tap(roleCard)
        type("First Name", firstName)
        type("Last Name", "Test")
        type("Email Address", email)
        type("Password", "secret123")
        // Clicks the form's only toggleable node; onNode fails if there are none or several.
        compose.onNode(isToggleable()).scrolledTo().performClick()
        tap("Create Account")
        compose.awaitText("Verify Your Email")
        // latestCode returns the code issued for this e-mail, and the !! fails the test if none
        // was sent.
        compose.onNode(hasSetTextAction()).performTextInput(StandIns.supabase.auth.latestCode(email)!!)
        tap("Verify Email")
        tap("Continue")
    }

    /** Welcome -> log-in form; a free account still in its trial then passes the free-tier notice. */
    private fun logIn(account: Accounts.Account, inTrial: Boolean = true) {
        tap("Sign In")
        type("EMAIL ID", account.email)
        type("SECURE PASSWORD", account.password)
        tap("Sign In")
        // Pass inTrial = false for an account past its trial, which goes to the paywall instead of
        // this notice.
        if (inTrial) tap("Continue to App")
    }

    /** A session this device already holds when the app starts. */
    private fun signedIn(account: Accounts.Account) =
        runBlocking { Graph.singleton.authRepositoryProvider.get().signIn(account.email, account.password) }

    /** What the app last handed to the share sheet (or straight to one sharing app). */
    private fun sharedText(): String {
        // nextStartedActivity takes the oldest unread started intent off Robolectric's queue. A
        // chooser wraps the real intent in EXTRA_INTENT; a direct send carries the text itself.
        val started = shadowOf(Graph.app).nextStartedActivity
        return (started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: started).getStringExtra(Intent.EXTRA_TEXT)!!
    }

    /** This device's user signs out and the app is closed, so another account can use it. */
    private fun signOut() {
        // Needs an earlier launch; the activity closes before the session is cleared, so the next
        // launch starts from the splash.
        scenario!!.close()
        runBlocking { Graph.singleton.authRepositoryProvider.get().signOut() }
    }

    /** A parent new to this device (no PIN stored yet) passes the PIN gate with the PIN they type. */
    private fun unlockWithoutStoredPin() {
        type("Parent PIN", "8642")
        tap("Unlock Dashboard")
        compose.awaitText("Guardian Command Center")
    }

    @Test
    fun newStudentSignsUpVerifiesOnboardsAndReachesTheDashboard() {
        // uniqueEmail keeps repeated runs from colliding with an existing account.
        signUp("I'm a Student", "Sam", Accounts.uniqueEmail("student"))
        compose.awaitText("Step 1 of 5")
        type("Full Name", "Sam Test")
        type("Class", "9")
        // Five taps walk all five onboarding steps announced as "Step 1 of 5".
        repeat(5) { tap("Next") }
        compose.awaitText("Hi, Sam 👋")
    }

    @Test
    fun parentSignsUpSetsPinLinksTheStudentAndSeesLiveQuizProgress() {
        // The student is created directly in the backend, so only the parent goes through the UI.
        val student = Accounts.create("STUDENT", firstName = "Mia")
        signUp("I'm a Parent", "Pat", Accounts.uniqueEmail("parent"))
        type("Your Name", "Pat Test")
        type("Email Address", "pat@test.example")
        tap("Continue")
        type("Create PIN (4 to 6 digits)", "2468")
        type("Confirm PIN", "2468")
        tap("Continue")
        tap("Continue")
        tap("Complete Setup")
        type("Parent PIN", "2468")
        tap("Unlock Dashboard")
        // Links by the six-character uppercased short id, not the full UUID.
        type("Paste Student ID", student.id.take(6).uppercase())
        tap("Link Child Account")
        // The student accepts the invite on their own device.
        compose.until { StandIns.supabase.database.rows("user_links").any { it["target_uid"].toString().contains(student.id) } }
        StandIns.supabase.database.update("user_links", buildJsonObject { put("status", "accepted") }) {
            it["target_uid"].toString().contains(student.id)
        }
        compose.awaitText("Mia's Dashboard")
        // The student's quiz broadcasts its progress on the student's channel.
        compose.until { StandIns.supabase.realtime.subscriberCount("realtime:quiz_progress_${student.id}") > 0 }
        StandIns.supabase.realtime.httpBroadcast(
            """{"messages":[{"topic":"quiz_progress_${student.id}","event":"progress_update","payload":""" +
                """{"studentId":"${student.id}","currentQuestionText":"What is 7 x 8?","etaSeconds":150,"questionIndex":2}}]}"""
        )
        // questionIndex 2 is expected to show as "Q3", and etaSeconds 150 as "ETA 2m".
        compose.awaitText("Q3: What is 7 x 8?")
        compose.awaitText("ETA 2m")
    }

    @Test
    fun teacherAndAdminReachTheirDashboards() {
        // One device, two accounts: signOut between them makes the admin log-in start again from
        // the welcome screen.
        launch()
        logIn(Accounts.create("TEACHER"))
        // "Assignments" is one of the teacher's tab labels, just as "Promos" is one of the
        // admin's.
        compose.awaitText("Assignments")
        signOut()
        launch()
        logIn(Accounts.create("ADMIN"))
        compose.awaitText("Promos")
    }

    @Test
    fun backFromTheWelcomeScreenAfterSigningOutLeavesTheApp() {
        launch()
        logIn(Accounts.create("TEACHER"))
        tap("Settings")
        tap("Sign Out")
        compose.awaitText("Create Account")
        var finishing = false
        // onActivity runs on the main thread; after sign-out, back on the welcome screen is
        // expected to finish the activity.
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed(); finishing = it.isFinishing }
        assertTrue(finishing)
    }

    @Test
    fun parentsInviteLinkOpenedOnTheStudentsDeviceLinksThemAfterLogIn() {
        val parent = Accounts.create("PARENT")
        // The parent is already signed in, and no PIN is stored on this device, so the gate
        // accepts the PIN typed.
        signedIn(parent)
        launch()
        unlockWithoutStoredPin()
        tap("Invite via WhatsApp")
        // Takes the first https URL in the shared text; the !! fails the test if the invite has
        // none.
        val link = Regex("https://\\S+").find(sharedText())!!.value
        signOut()
        launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        compose.awaitText("Sign In")
        val settings = Graph.singleton.settingsManagerProvider.get()
        // The referrer from the link is stored before anyone logs in, and it must equal the
        // parent's id.
        assertEquals(parent.id, runBlocking { settings.pendingInviteReferrer.first() })
        val student = Accounts.create("STUDENT")
        logIn(student)
        // After log-in the app is expected to create an accepted link with the parent as requester
        // and the student as target.
        compose.until {
            StandIns.supabase.database.rows("user_links").any {
                it["requester_uid"]?.jsonPrimitive?.content == parent.id && it["target_uid"]?.jsonPrimitive?.content == student.id &&
                    it["status"]?.jsonPrimitive?.content == "accepted"
            }
        }
    }

    @Test
    fun theUidAStudentSharesLinksThemWhenTheParentTypesIt() {
        signedIn(Accounts.create("STUDENT", firstName = "Nina"))
        launch()
        tap("Settings")
        tap("Invite Parent / Teacher")
        // Reads the word after "My UID is: " from the text the student shared.
        val uid = Regex("My UID is: (\\w+)").find(sharedText())!!.groupValues[1]
        signOut()
        launch()
        logIn(Accounts.create("PARENT"))
        unlockWithoutStoredPin()
        type("Paste Student ID", uid)
        tap("Link Child Account")
        compose.awaitText("Invitation sent successfully to Student Nina Test!")
    }

    @Test
    fun lapsedFreeTrialLandsOnThePaywallFromTheLogInAndFromTheSplash() {
        // The test expects an account created 45 days ago to be past its free trial.
        val lapsed = Accounts.create("STUDENT", createdAt = Instant.now() - Duration.ofDays(45))
        launch()
        logIn(lapsed, inTrial = false)
        compose.awaitText("Upgrade to Family Pro")
        scenario!!.close()
        // The next start finds the session, and the splash applies the same check.
        launch()
        // The second launch reaches the paywall through the splash, not through log-in.
        compose.awaitText("Upgrade to Family Pro")
    }

    @Test
    fun widgetStudyLinkOpensTheStudyTab() {
        signedIn(Accounts.create("STUDENT"))
        // An Intent with no action and only a navigate_to extra; launch adds MainActivity as its
        // target.
        launch(Intent().putExtra("navigate_to", "study"))
        compose.awaitText("Deep Focus Session")
    }

    /** The routes only a button opens: the dashboard's cards and settings rows, and the welcome preview. */
    @Test
    fun buttonsOpenTheirRoutes() {
        signedIn(Accounts.create("STUDENT", firstName = "Walker"))
        launch()
        tap("Leaderboard")
        tap("Play")
        // The quiz screen is recognised by a timer character anywhere in its text.
        compose.awaitText("⏱", substring = true)
        back()
        compose.awaitText("Peer Leaderboard")
        back()
        // "Science" can appear on several nodes, so this takes the first one instead of using tap,
        // which needs exactly one.
        compose.until { compose.onAllNodesWithText("Science").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Science")[0].scrolledTo().performClick()
        compose.awaitText("Question 1 of", substring = true)
        back()
        tap("⚡ Start Study Mode")
        tap("END FOCUS SESSION")
        tap("End Now")
        tap("Settings")
        tap("Restricted Apps")
        compose.awaitText("Smart Auto-Reshuffle")
        back()
        tap("Settings")
        tap("Sign Out")
        tap("Fluid Glass Preview")
        tap("Back to Welcome")
        // A parent who set up this device before: the settings rows past the PIN.
        runBlocking { Graph.singleton.settingsManagerProvider.get().setParentPin("1357") }
        logIn(Accounts.create("PARENT"))
        type("Parent PIN", "1357")
        tap("Unlock Dashboard")
        tap("Settings")
        tap("Curfews & Routines")
        compose.awaitText("Smart Curfews & Routines")
        back()
        // Coming back from a settings screen shows the PIN gate again, so the PIN is typed a
        // second time.
        type("Parent PIN", "1357")
        tap("Unlock Dashboard")
        tap("Settings")
        // This row is found by its content description rather than by visible text.
        compose.onNode(hasContentDescription("Quick Pass Requests")).performClick()
        compose.awaitText("No Quick Pass requests right now 🎉")
    }

    /**
     * Presses back on the main thread through the activity's dispatcher; needs an earlier launch.
     */
    private fun back() = scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
}
