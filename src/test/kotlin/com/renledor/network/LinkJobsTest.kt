package com.renledor.network

import com.renledor.network.data.UserLinkDto
import org.junit.Rule
import com.renledor.testing.StandInsRule
import com.renledor.network.data.notifications.QuizProgressPayload
import com.renledor.testing.Accounts
import com.renledor.testing.Graph
import com.renledor.testing.StandIns
import io.github.jan.supabase.realtime.Realtime
import io.github.jan.supabase.realtime.realtime
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Parent-child links and the realtime notices between two devices, through the app's repositories. */
@RunWith(RobolectricTestRunner::class)
class LinkJobsTest {
    @get:Rule
    val standIns = StandInsRule()

    /**
     * Getters, not stored values, so each use reads the current graph and provider.
     */
    private val graph get() = Graph.singleton
    private val links get() = graph.linkRepositoryProvider.get()
    private val hub get() = StandIns.supabase.realtime

    @Before
    fun standIn() {
        // The value is discarded, so only the property's getter has any effect here.
        StandIns.supabase
    }

    @Test
    fun parentsLinkAChildByItsShortIdUpToTwoParents() = runBlocking {
        val child = Accounts.create("STUDENT")
        val parents = List(3) { Accounts.create("PARENT") }
        // The short id is the first six characters uppercased; for an id starting "3fa85f64-" it
        // is "3FA85F".
        val shortId = child.id.take(6).uppercase()
        assertTrue(links.sendInvite(parents[0].id, shortId).isSuccess)
        assertTrue(links.sendInvite(parents[1].id, shortId).isSuccess)
        // Both earlier invites count toward the cap even though neither has been accepted yet.
        assertEquals("This student already has the maximum of 2 parents connected.",
            links.sendInvite(parents[2].id, shortId).exceptionOrNull()?.message)
        // The cap counts parents only, so a teacher's invite still succeeds as the third one.
        assertTrue("a teacher is not counted", links.sendInvite(Accounts.create("TEACHER").id, shortId).isSuccess)
        assertTrue("unknown short id", links.sendInvite(parents[2].id, "zzzzzz").isFailure)
        // Three invites succeeded (two parents, one teacher); all target the child, so the set
        // holds just its id.
        assertEquals(setOf(child.id), links.getPendingInvites(child.id).map { it.targetUid }.toSet())
    }

    @Test
    fun anInviteCanBeAcceptedOnlyWhilePending() = runBlocking {
        val child = Accounts.create("STUDENT")
        val parent = Accounts.create("PARENT")
        // A full id is accepted here too, not just the short form.
        links.sendInvite(parent.id, child.id).getOrThrow()
        val invite = links.getPendingInvites(child.id).single()
        links.acceptInvite(invite.id, child.id).getOrThrow()
        // The first accept took the invite out of pending, so accepting it again must fail.
        assertTrue(links.acceptInvite(invite.id, child.id).isFailure)
    }

    @Test
    fun unlinkRemovesTheLink() = runBlocking {
        val child = Accounts.create("STUDENT")
        val parent = Accounts.create("PARENT")
        // Links directly with no invite step; the child then appears as linked.
        links.autoLinkAccount(parent.id, child.id).getOrThrow()
        assertEquals(listOf(child.id), links.getLinkedChildren(parent.id).map { it.id })
        links.unlinkChild(parent.id, child.id).getOrThrow()
        assertTrue(links.getLinkedChildren(parent.id).isEmpty())
        // Unlinking is seen from the child's side as well.
        assertFalse(links.checkIsLinked(child.id))
    }

    @Test
    fun inviteAndItsAcceptanceArriveOverRealtimeOnTheOtherAccount() = runBlocking {
        val child = Accounts.create("STUDENT")
        val parent = Accounts.create("PARENT")
        graph.authRepositoryProvider.get().signIn(parent.email, parent.password).getOrThrow()
        val childDevice = anotherStart()
        childDevice.authRepositoryProvider.get().signIn(child.email, child.password).getOrThrow()
        val childLinks = childDevice.linkRepositoryProvider.get()
        // Each client's socket is up before the channels are joined: a join sent while another
        // subscriber's connect is under way can be lost.
        for (device in listOf(graph, childDevice)) {
            val realtime = device.provideSupabaseClientProvider.get().realtime
            // Connects only when not already connected; runCatching swallows a failed attempt and
            // the wait below decides.
            if (realtime.status.value != Realtime.Status.CONNECTED) runCatching { realtime.connect() }
            waitFor { realtime.status.value == Realtime.Status.CONNECTED }
        }

        // Unlimited capacity, so the collectors' send never suspends and no emission is dropped.
        val invites = Channel<List<UserLinkDto>>(Channel.UNLIMITED)
        val accepted = Channel<UserLinkDto>(Channel.UNLIMITED)
        // A separate IO scope keeps the endless collectors off runBlocking's thread; it is
        // cancelled at the end.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { childLinks.observePendingInvites(child.id).collect { invites.send(it) } }
        scope.launch { links.observeAcceptedInvites(parent.id).collect { accepted.send(it) } }
        // Both subscriptions must be registered on the hub before the invite is sent, or its
        // notice could go out unheard.
        waitFor { hub.subscriberCount("realtime:invites_${child.id}") > 0 && hub.subscriberCount("realtime:invites_accepted_${parent.id}") > 0 }
        // The first emission is the current state, still with no invites.
        assertEquals(emptyList<UserLinkDto>(), withTimeout(10_000) { invites.receive() })

        links.sendInvite(parent.id, child.id).getOrThrow()
        val invite = withTimeout(10_000) { invites.receive() }.single()
        assertEquals(parent.id, invite.requesterUid)

        childLinks.acceptInvite(invite.id, child.id).getOrThrow()
        val done = withTimeout(10_000) { accepted.receive() }
        // Id and status are paired so one assertion checks both.
        assertEquals(invite.id to "accepted", done.id to done.status)
        scope.cancel()
        childDevice.provideSupabaseClientProvider.get().close()
    }

    @Test
    fun quizProgressBroadcastReachesASubscriber() = runBlocking {
        val studentId = UUID.randomUUID().toString()
        val parentDevice = anotherStart()
        // Subscribes on the second device; first() ends the flow at the first payload, within 15
        // seconds.
        val received = async(Dispatchers.IO) {
            withTimeout(15_000) { parentDevice.notificationRepositoryProvider.get().observeQuizProgress(studentId).first() }
        }
        // The broadcast is sent only once the hub shows a subscriber on the student's topic.
        waitFor { hub.subscriberCount("realtime:quiz_progress_$studentId") > 0 }
        graph.notificationRepositoryProvider.get().broadcastQuizProgress(studentId, "What is 7 x 8?", 40, 3)
        // The received payload must equal one built from the same arguments that were broadcast.
        assertEquals(QuizProgressPayload(studentId, "What is 7 x 8?", 40, 3), received.await())
        parentDevice.provideSupabaseClientProvider.get().close()
    }
}
