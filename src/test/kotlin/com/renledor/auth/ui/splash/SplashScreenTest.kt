package com.renledor.auth.ui.splash

import androidx.compose.ui.test.junit4.createComposeRule
import com.renledor.auth.ui.authViewModel
import com.renledor.auth.ui.showScreen
import com.renledor.testing.Accounts
import com.renledor.testing.Graph
import com.renledor.testing.StandInsRule
import com.renledor.testing.until
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash with a stored session: where it sends the account. */
@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(compose)

    private fun destinationFor(account: Accounts.Account): String {
        runBlocking { Graph.singleton.authRepositoryProvider.get().signIn(account.email, account.password).getOrThrow() }
        var destination: String? = null
        compose.showScreen {
            SplashScreen(onNavigateToWelcome = { destination = "welcome" }, onNavigateToDashboard = { destination = it }, viewModel = authViewModel())
        }
        compose.until { destination != null }
        return destination!!
    }

    @Test
    fun knownSessionGoesToItsRoleDashboard() {
        assertEquals("PARENT", destinationFor(Accounts.create("PARENT")))
    }

    @Test
    fun freeAccountOlderThan30DaysGoesToThePaywall() {
        val lapsed = Accounts.create("STUDENT", createdAt = Instant.now().minus(Duration.ofDays(31)))
        assertEquals("paywall", destinationFor(lapsed))
    }
}
