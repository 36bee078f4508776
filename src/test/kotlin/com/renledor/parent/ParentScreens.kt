package com.renledor.parent

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.renledor.testing.Accounts
import com.renledor.testing.Graph
import com.renledor.testing.StandIns
import io.github.jan.supabase.gotrue.auth
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.rules.ExternalResource

/**
 * A parent signed in through the app's own AuthRepository, with the dashboard PIN set through
 * SettingsManager as onboarding sets it, before the activity starts: the app then opens on the
 * parent dashboard's PIN gate.
 */
class SignedInParent : ExternalResource() {
    lateinit var account: Accounts.Account

    override fun before() {
        account = Accounts.create("PARENT")
        runBlocking {
            // As on a device, the stored session (none) has loaded before the parent signs in.
            Graph.singleton.provideSupabaseClientProvider.get().auth.awaitInitialization()
            Graph.singleton.authRepositoryProvider.get().signIn(account.email, account.password).getOrThrow()
            Graph.singleton.settingsManagerProvider.get().setParentPin(PIN)
        }
    }

    companion object {
        const val PIN = "2468"
    }
}

/** Waits for [text] on screen; on a timeout the failure lists what the screen shows. */
fun AndroidComposeTestRule<*, out ComponentActivity>.waitForText(text: String, timeoutMs: Long = 30_000) = try {
    waitUntil(timeoutMs) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
} catch (e: ComposeTimeoutException) {
    val shown = onAllNodes(hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.joinToString(" | ")
    throw AssertionError("'$text' not shown; the screen shows: $shown", e)
}

/** Waits for state off the screen (rows, files), letting the main thread run meanwhile. */
fun AndroidComposeTestRule<*, out ComponentActivity>.waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) =
    waitUntil(timeoutMs) { waitForIdle(); condition() }

/** Passes the PIN gate the way the parent does and waits for the dashboard. */
fun AndroidComposeTestRule<*, out ComponentActivity>.unlockDashboard() {
    waitForText("Parent Access")
    onNodeWithText("Parent PIN").performTextInput(SignedInParent.PIN)
    onNodeWithText("Unlock Dashboard").performClick()
    waitForText("Guardian Command Center")
}

/** An accepted link between a parent and a student (the row the child's device leaves). */
fun link(parentId: String, childId: String) {
    StandIns.supabase.database.insert("user_links", buildJsonObject {
        put("id", UUID.randomUUID().toString()); put("requester_uid", parentId)
        put("target_uid", childId); put("status", "accepted")
    })
}

fun linkedChild(parentId: String, firstName: String = "Mira"): Accounts.Account =
    Accounts.create("STUDENT", firstName = firstName).also { link(parentId, it.id) }
