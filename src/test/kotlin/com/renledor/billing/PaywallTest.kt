package com.renledor.billing

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.renledor.admin.SignedIn
import com.renledor.app.MainActivity
import com.renledor.stubs.supabase.str
import com.renledor.testing.Accounts
import com.renledor.testing.StandIns
import com.renledor.testing.StandInsRule
import com.revenuecat.purchases.StoreStandIn
import java.time.Duration
import java.time.Instant
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The paywall a free parent account past its 30-day trial is sent to by the splash, with a student
 * linked to it. The store answers unpaid unless this test sets its stand-in to paid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PaywallTest {
    private val db get() = StandIns.supabase.database
    private lateinit var student: Accounts.Account
    private val parent = SignedIn("PARENT", createdAt = Instant.now() - Duration.ofDays(40)) { parent ->
        student = Accounts.create("STUDENT")
        db.insert("user_links", buildJsonObject {
            put("requester_uid", parent.id); put("target_uid", student.id); put("status", "accepted")
        })
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(parent).around(compose)

    @After
    fun storeUnpaid() {
        StoreStandIn.purchasesComplete = false
    }

    private fun tierOf(id: String) = db.rows("profiles").single { it["id"].str() == id }["tier"].str()

    private fun subscribe() {
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Subscribe").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Subscribe").performScrollTo().performClick()
    }

    @Test
    fun unpaidPurchaseLeavesTheAccountsFree() {
        subscribe()
        compose.waitForIdle()
        compose.onNodeWithText("Subscribe").assertExists()
        assertEquals(listOf("free", "free"), listOf(tierOf(parent.account.id), tierOf(student.id)))
    }

    @Test
    fun paidPurchaseMakesTheUserAndTheLinkedAccountPremium() {
        StoreStandIn.purchasesComplete = true
        subscribe()
        // The plan label shows once the repository call has finished.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Current Plan").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(listOf("premium", "premium"), listOf(tierOf(parent.account.id), tierOf(student.id)))
    }
}
