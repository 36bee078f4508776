package com.renledor.network

import android.os.Looper
import org.junit.Rule
import com.renledor.testing.StandInsRule
import com.renledor.app.DaggerRenleDorApp_HiltComponents_SingletonC
import com.renledor.database.entity.RestrictedAppEntity
import com.renledor.settings.ui.SettingsViewModel
import com.renledor.testing.Accounts
import com.renledor.testing.Graph
import com.renledor.testing.StandIns
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.github.jan.supabase.gotrue.auth
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Polls [condition], letting the paused main looper run, until it holds or [timeoutMs] passes. */
internal fun waitFor(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    // The deadline is checked only while the condition fails, so a condition that already holds
    // returns at once without idling the looper.
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        // Robolectric leaves the main looper paused, so anything posted to it runs only here; the
        // 20 ms sleep gives background threads time to make progress.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The app's graph built once more over the same storage, as a restart (or a second device) builds it. */
internal fun anotherStart() = DaggerRenleDorApp_HiltComponents_SingletonC.builder()
    .applicationContextModule(ApplicationContextModule(Graph.app)).build()
    as DaggerRenleDorApp_HiltComponents_SingletonC.SingletonCImpl

/** Accounts, sessions and profiles through the app's own repositories against the Supabase stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule
    val standIns = StandInsRule()

    /**
     * These are getters, so each access asks the graph of the current test's Application rather
     * than keeping one from an earlier test.
     */
    private val graph get() = Graph.singleton
    private val auth get() = graph.authRepositoryProvider.get()
    private val users get() = graph.userRepositoryProvider.get()

    @Before
    fun standIn() {
        StandIns.supabase
    }

    @Test
    fun signUpIsConfirmedOnlyByTheMailedCodeAndKeepsTheCallersRole() = runBlocking {
        val email = Accounts.uniqueEmail("new")
        assertTrue(auth.signUp(email, "secret123", "Asha", "Rao", "parent").isSuccess)
        val code = StandIns.supabase.auth.latestCode(email)!!
        // The mailed code is refused only if it is wrong, so a code that surely differs is chosen:
        // 654321 when the mailed code is 123456, otherwise 123456.
        assertTrue(auth.verifyEmailOtp(email, if (code == "123456") "654321" else "123456").isFailure)
        assertFalse(auth.isUserLoggedIn())
        assertTrue(auth.verifyEmailOtp(email, code).isSuccess)
        // last() collects the profile flow to completion and keeps its final emission, so an
        // earlier value cannot decide the role. The lower-case "parent" given at sign-up is read
        // back as PARENT.
        assertEquals("PARENT", users.getCurrentProfile().last()?.role)
    }

    @Test
    fun theAdminAddressSignsUpAsAdminWhateverRoleIsChosen() = runBlocking {
        // The student role is asked for, yet this address is expected to come back with the ADMIN
        // role.
        assertTrue(auth.signUp("admin@app.example", "secret123", "Ada", "Min", "student").isSuccess)
        assertTrue(auth.verifyEmailOtp("admin@app.example", StandIns.supabase.auth.latestCode("admin@app.example")!!).isSuccess)
        assertEquals("ADMIN", users.getCurrentProfile().last()?.role)
    }

    @Test
    fun logInRefusesAWrongPassword() = runBlocking {
        val account = Accounts.create("STUDENT")
        assertTrue(auth.signIn(account.email, "wrong-password").isFailure)
        assertFalse(auth.isUserLoggedIn())
        assertTrue(auth.signIn(account.email, account.password).isSuccess)
        assertEquals(account.id, users.getCurrentUserId())
    }

    @Test
    fun sessionSavedAtLogInIsRestoredWhenTheAppStartsAgain() = runBlocking {
        val account = Accounts.create("PARENT")
        auth.signIn(account.email, account.password).getOrThrow()
        // The new component shares Graph.app and its storage, so it can find the session that the
        // first sign-in saved.
        val restarted = anotherStart()
        val client = restarted.provideSupabaseClientProvider.get()
        // Until the client finishes initializing, the saved session may not be loaded yet, and
        // isUserLoggedIn could read false.
        client.auth.awaitInitialization()
        assertTrue(restarted.authRepositoryProvider.get().isUserLoggedIn())
        // The restored token is one the server still accepts.
        assertEquals(account.id, client.auth.retrieveUserForCurrentSession().id)
        client.close()
    }

    @Test
    fun signOutEndsTheSessionHereAndAtTheServer() = runBlocking {
        val account = Accounts.create("STUDENT")
        auth.signIn(account.email, account.password).getOrThrow()
        val token = auth.getJwtToken()
        auth.signOut().getOrThrow()
        assertFalse(auth.isUserLoggedIn())
        assertNull(StandIns.supabase.auth.userIdFor(token))
        assertTrue("profile writes need a session", users.updateFocusCredits(10).isFailure)
    }

    @Test
    fun deleteAccountSignsOutAndWipesWhatTheDeviceKept() {
        val account = Accounts.create("PARENT")
        val settings = graph.settingsManagerProvider.get()
        val dao = graph.provideRenleDorDaoProvider.get()
        runBlocking {
            auth.signIn(account.email, account.password).getOrThrow()
            auth.saveLocalRole("parent")
            settings.addFocusCredits(30)
            dao.insertRestrictedApp(RestrictedAppEntity("com.example.chat", "Chat", "SOCIAL", 10, 30))
        }
        // The view model is built by hand from the graph's singletons, because it is used here
        // outside any screen.
        val viewModel = SettingsViewModel(auth, users, graph.provideDatabaseProvider.get(),
            graph.notificationRepositoryProvider.get(), settings, graph.alertRepositoryProvider.get(),
            graph.linkRepositoryProvider.get(), graph.remoteAppRepositoryProvider.get())
        var done = false
        // deleteAccount reports that it has finished only through this callback, so the test polls
        // the flag and runs the main looper meanwhile.
        viewModel.deleteAccount { done = true }
        waitFor { done }
        assertFalse(auth.isUserLoggedIn())
        assertNull(auth.getLocalRole())
        runBlocking {
            assertEquals(0, settings.focusCredits.first())
            assertTrue(dao.getAllRestrictedApps().isEmpty())
        }
    }

    @Test
    fun profileIsReadAndItsCreditsTokenStreamAndGoalAreUpdated() = runBlocking {
        val account = Accounts.create("STUDENT", firstName = "Mira")
        auth.signIn(account.email, account.password).getOrThrow()
        val profile = users.getCurrentProfile().last()!!
        assertEquals(account.id to "Mira", profile.id to profile.firstName)
        users.updateFocusCredits(120).getOrThrow()
        users.updatePushToken("fcm-token-1").getOrThrow()
        users.updateStudentProfile("Science", "JEE", "2024").getOrThrow()
        val updated = users.getProfile(account.id)!!
        assertEquals(listOf(120, "fcm-token-1", "Science", "JEE"), listOf(updated.focusCredits, updated.fcmToken, updated.stream, updated.goal))
    }

    @Test
    fun onlyAnAdminChangesAnotherUsersTier() = runBlocking {
        val admin = Accounts.create("ADMIN")
        val student = Accounts.create("STUDENT")
        val adminRepository = graph.adminRepositoryProvider.get()
        auth.signIn(student.email, student.password).getOrThrow()
        // Signed in as the student, the tier change returns false.
        assertFalse(adminRepository.updateUserTier(student.id, "premium"))
        auth.signIn(admin.email, admin.password).getOrThrow()
        // The search uses the first six characters of the student's id in upper case and must
        // return the student's email.
        assertEquals(student.email, adminRepository.searchUser(student.id.take(6).uppercase())?.email)
        assertTrue(adminRepository.updateUserTier(student.id, "premium"))
        assertEquals("premium", users.getProfile(student.id)?.tier)
    }
}
