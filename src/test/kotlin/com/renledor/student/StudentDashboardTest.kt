package com.renledor.student

import com.renledor.testing.Accounts
import com.renledor.testing.StandIns
import com.renledor.testing.StandInsRule
import com.renledor.testing.awaitText
import com.renledor.testing.until
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StudentDashboardTest {
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInsRule()).around(compose)

    private fun pendingInvite(from: Accounts.Account, to: String): String {
        // A random id, returned so the test can find this link row again.
        val id = UUID.randomUUID().toString()
        StandIns.supabase.database.insert("user_links", buildJsonObject {
            put("id", id); put("requester_uid", from.id); put("target_uid", to); put("status", "pending")
        })
        return id
    }

    /**
     * single fails unless exactly one row carries this id.
     */
    private fun link(id: String) = StandIns.supabase.database.rows("user_links").single { it["id"]?.jsonPrimitive?.content == id }

    @Test
    fun newAccountGetsTheTabsAndAcceptsAnInviteFromHome() {
        val student = signedInStudent("Asha")
        val invite = pendingInvite(Accounts.create("PARENT", "Meera"), student.id)
        launchApp().use {
            compose.awaitText("Hi, Asha 👋")
            listOf("Home", "Study", "Rewards", "Progress", "Settings").forEach { compose.onNodeWithContentDescription(it).assertExists() }
            // A fresh account is not frozen.
            compose.onAllNodesWithText("Account Frozen").assertCountEquals(0)

            compose.awaitText("Invite from Meera Test")
            compose.onNodeWithText("Accept").performClick()
            // Accept writes the status back to the backend row asynchronously, so it is polled.
            compose.until { link(invite)["status"]?.jsonPrimitive?.content == "accepted" }
            // The local settings also record when the parent link was made.
            compose.until { runBlocking { settings.parentLinkedAt.first() } != null }
        }
    }

    @Test
    fun dayOldUnlinkedAccountIsFrozenUntilItAcceptsAParentInvite() {
        val student = signedInStudent("Ravi")
        // The first six characters of the account id, upper-cased.
        val shortId = student.id.take(6).uppercase()
        // The parent addressed the student by the six-character ID the gate shows.
        val invite = pendingInvite(Accounts.create("PARENT", "Kiran"), shortId)
        // Created 25 hours ago, just past one day.
        runBlocking { settings.setAccountCreatedAt(System.currentTimeMillis() - 25 * 3_600_000L) }
        launchApp().use {
            compose.awaitText("Account Frozen")
            compose.awaitText("Your 6-Digit ID: $shortId")
            compose.onAllNodesWithText("Hi, Ravi 👋").assertCountEquals(0)

            compose.awaitText("Invite from Kiran Test")
            compose.onNodeWithText("Accept").performClick()
            compose.until { link(invite)["status"]?.jsonPrimitive?.content == "accepted" }
            compose.awaitText("Hi, Ravi 👋")
            // The invite was addressed by the short ID, and after acceptance target_uid holds the
            // full account id.
            assertEquals(student.id, link(invite)["target_uid"]?.jsonPrimitive?.content)
        }
    }

    @Test
    fun linkedFreeAccountPastThirtyDaysMeetsTheUpgradeGate() {
        signedInStudent("Asha")
        runBlocking {
            // Linked, so not frozen; created 31 days ago, one day past thirty.
            settings.setParentLinkedAt(System.currentTimeMillis())
            settings.setAccountCreatedAt(System.currentTimeMillis() - 31 * 86_400_000L)
        }
        launchApp().use {
            compose.awaitText("Subscription Required")
            compose.onAllNodesWithText("Hi, Asha 👋").assertCountEquals(0)
        }
    }
}
