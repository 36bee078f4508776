/*
 * Manages the user_links rows that connect parents or teachers to students, using Supabase
 * Postgrest for reads and writes and Supabase Realtime for live updates. A link starts as a
 * pending invite from sendInvite and becomes accepted through acceptInvite, or is inserted already
 * accepted by autoLinkAccount. Both insert paths first run countLinkedParents, so that a PARENT
 * requester cannot push a student past two parents. Lookups by the link's target accept either a
 * full uid or its 6-character short form, and acceptance rewrites the short form to the full uid.
 * Writes that succeed are followed by a notification through NotificationRepository.
 */
package com.renledor.network.data

import com.renledor.network.data.notifications.NotificationRepository

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.realtime.PostgresAction
import io.github.jan.supabase.realtime.channel
import io.github.jan.supabase.realtime.decodeRecord
import io.github.jan.supabase.realtime.postgresChangeFlow

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * One shared instance is injected everywhere; its only fields are injected read-only
 * collaborators, so it keeps no per-caller state.
 */
@Singleton
class LinkRepository @Inject constructor(
    private val supabaseClient: SupabaseClient,
    private val userRepository: UserRepository,
    private val notificationRepository: NotificationRepository
) {

    /**
     * Every exception, including the validation messages thrown below, is returned as
     * Result.failure, so callers receive the message text instead of a throw.
     */
    suspend fun sendInvite(requesterUid: String, targetUid: String): Result<Unit> = try {
        // A 6-character id is a short uid and has to be resolved to the full uid
        val resolvedStudentUid = if (targetUid.length == 6) {
            // Errors from the lookup are replaced by a generic message, and the original cause is
            // dropped; a null result means the short id matched no one.
            val resolvedUid = try {
                userRepository.resolveShortUid(targetUid)
            } catch (e: Exception) {
                throw Exception("Failed to find student. Please try again.")
            }
            resolvedUid ?: throw Exception("Student ID not found. Ensure the student has created an account.")
        } else {
            targetUid
        }

        val parentProfile = userRepository.getProfile(requesterUid)
        // A null profile gives a null role, and the nullable equals returns false, so teachers and
        // unknown requesters skip the parent cap.
        if (parentProfile?.role.equals("PARENT", ignoreCase = true)) {
            // Pending invites count toward the cap. For example, one accepted parent and one
            // pending parent give 2, and the new invite is rejected.
            val currentParents = countLinkedParents(resolvedStudentUid)
            if (currentParents >= 2) {
                throw Exception("This student already has the maximum of 2 parents connected.")
            }
        }

        val newLink = UserLinkDto(
            id = UUID.randomUUID().toString(),
            requesterUid = requesterUid,
            targetUid = resolvedStudentUid,
            status = "pending"
        )
        // The row is written before the notification, so a notification failure returns a failure
        // even though the invite already exists.
        supabaseClient.from("user_links").insert(listOf(newLink))

        // Notify the student that an invite is waiting
        notificationRepository.sendNotification(
            recipientId = resolvedStudentUid,
            title = "New Link Request",
            message = "A parent or teacher wants to link with you. Open the app to accept."
        )
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * The student uid is used as given, and only the requester may be a short id. Errors from the
     * resolver propagate here unchanged, unlike in sendInvite.
     */
    suspend fun autoLinkAccount(requesterUid: String, studentUid: String): Result<Unit> = try {
        val resolvedParentUid = if (requesterUid.length == 6) {
            userRepository.resolveShortUid(requesterUid) ?: throw Exception("Parent not found.")
        } else {
            requesterUid
        }

        val parentProfile = userRepository.getProfile(resolvedParentUid)
        if (parentProfile?.role.equals("PARENT", ignoreCase = true)) {
            if (countLinkedParents(studentUid) >= 2) {
                throw Exception("This student already has the maximum of 2 parents connected.")
            }
        }

        // The link is inserted directly as accepted, so no invite step or acceptInvite call
        // follows.
        val autoLink = UserLinkDto(
            id = UUID.randomUUID().toString(),
            requesterUid = resolvedParentUid,
            targetUid = studentUid,
            status = "accepted"
        )
        supabaseClient.from("user_links").insert(listOf(autoLink))

        // Notify the parent that their student is now linked
        notificationRepository.sendNotification(
            recipientId = resolvedParentUid,
            title = "Student Connected!",
            message = "The student has successfully installed the app and connected to your account."
        )
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * The candidates cover the full uid and its first six characters in all-lower and all-upper
     * case. For example, "aB3dE9..." gives "ab3de9" and "AB3DE9".
     */
    suspend fun acceptInvite(linkId: String, currentUid: String): Result<Unit> = try {
        // The invite may address the full uid or its 6-character short form
        val ownTargetIds = listOf(
            currentUid,
            currentUid.take(6).lowercase(),
            currentUid.take(6).uppercase()
        )

        // The row is read first to confirm that it is still pending and belongs to this user, and
        // to get requesterUid for the notification.
        val link = supabaseClient.from("user_links")
            .select {
                filter {
                    eq("id", linkId)
                    isIn("target_uid", ownTargetIds)
                    eq("status", "pending")
                }
            }
            .decodeList<UserLinkDto>()
            .firstOrNull()
            ?: throw Exception("Invite not found or no longer pending.")

        // The update repeats the read's filter, so only a still-pending row owned by this user
        // changes. Storing the full uid lets full-uid queries such as checkIsLinked find the link.
        supabaseClient.from("user_links")
            .update({
                set("status", "accepted")
                set("target_uid", currentUid)
            }) {
                filter {
                    eq("id", linkId)
                    isIn("target_uid", ownTargetIds)
                    eq("status", "pending")
                }
            }

        // Notify the parent that their invite was accepted
        notificationRepository.sendNotification(
            recipientId = link.requesterUid,
            title = "Invite Accepted",
            message = "A student has accepted your connection request!"
        )
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * At most 50 invites are returned, and any error yields an empty list that looks the same as
     * having no invites.
     */
    suspend fun getPendingInvites(targetUid: String): List<UserLinkDto> {
        return try {
            // Matches the full uid as well as its 6-character short form in lower and upper case
            val searchPatterns = listOf(
                targetUid,
                targetUid.take(6).lowercase(),
                targetUid.take(6).uppercase()
            )

            supabaseClient.from("user_links")
                .select {
                    filter {
                        isIn("target_uid", searchPatterns)
                        eq("status", "pending")
                    }
                    limit(50)
                }.decodeList<UserLinkDto>()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * The current list is emitted first. After that, every realtime change re-runs
     * getPendingInvites and emits the whole list again instead of applying the change.
     */
    fun observePendingInvites(targetUid: String): Flow<List<UserLinkDto>> = callbackFlow {
        // 1. Initial fetch
        trySend(getPendingInvites(targetUid))

        // 2. Realtime listener
        val channel = supabaseClient.channel("invites_$targetUid")
        // No row filter is set, so an insert, update or delete on any user's link triggers a
        // refetch for this subscriber.
        val changeFlow = channel.postgresChangeFlow<PostgresAction>(schema = "public") {
            table = "user_links"
        }

        // Collect realtime changes in a separate IO scope
        val collector = CoroutineScope(Dispatchers.IO).launch {
            changeFlow.collect {
                // When a DB change occurs, refresh the data and send to UI
                send(getPendingInvites(targetUid))
            }
        }

        // The change flow is declared before subscribe, which the realtime channel needs in order
        // to register the listener when it joins.
        channel.subscribe()

        // The block runs when the collector closes or cancels the flow. Because it cannot suspend,
        // unsubscribe is launched in a new IO coroutine.
        awaitClose {
            collector.cancel()
            CoroutineScope(Dispatchers.IO).launch {
                channel.unsubscribe()
            }
        }
    }

    /**
     * Emits the new record of every update to rows where this user is the requester, filtered on
     * the server. Any update is emitted, not only a change to accepted.
     */
    fun observeAcceptedInvites(requesterUid: String): Flow<UserLinkDto> = callbackFlow {
        val channel = supabaseClient.channel("invites_accepted_$requesterUid")
        val changeFlow = channel.postgresChangeFlow<PostgresAction.Update>(schema = "public") {
            table = "user_links"
            // Listen specifically for updates where this parent is the requester
            filter = "requester_uid=eq.$requesterUid"
        }

        val collector = CoroutineScope(Dispatchers.IO).launch {
            changeFlow.collect { action ->
                action.decodeRecord<UserLinkDto>().let { send(it) }
            }
        }

        channel.subscribe()

        awaitClose {
            collector.cancel()
            CoroutineScope(Dispatchers.IO).launch {
                channel.unsubscribe()
            }
        }
    }

    /**
     * A user counts as linked when any accepted row names them on either side. The match is by
     * full uid only, which relies on acceptInvite having stored it. Errors return false.
     */
    suspend fun checkIsLinked(studentUid: String): Boolean {
        return try {
            val links = supabaseClient.from("user_links")
                .select {
                    filter {
                        or {
                            eq("target_uid", studentUid)
                            eq("requester_uid", studentUid)
                        }
                        eq("status", "accepted")
                    }
                }
                .decodeList<UserLinkDto>()
            links.isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns the profiles of everyone on the other side of this user's accepted links, in either
     * direction. Each query falls back to an empty list on its own.
     */
    suspend fun getLinkedChildren(parentUid: String): List<ProfileDto> {
        return try {
            // 1. Get links where the parent is the requester
            val linksAsRequester = try {
                supabaseClient.from("user_links")
                    .select { filter { eq("requester_uid", parentUid); eq("status", "accepted") } }
                    .decodeList<UserLinkDto>()
            } catch (_: Exception) { emptyList() }

            // 2. Get links where the parent is the target
            val linksAsTarget = try {
                supabaseClient.from("user_links")
                    .select { filter { eq("target_uid", parentUid); eq("status", "accepted") } }
                    .decodeList<UserLinkDto>()
            } catch (_: Exception) { emptyList() }

            // Duplicate rows are removed by id, then each row is mapped to the other party, and
            // repeats are removed. For example, P→S and S→P both give S, so the result is [S].
            val studentUids = (linksAsTarget + linksAsRequester)
                .distinctBy { it.id }
                .map { if (it.requesterUid == parentUid) it.targetUid else it.requesterUid }
                .distinct()

            // Returning here avoids sending a profiles query with an empty id list.
            if (studentUids.isEmpty()) return emptyList()

            // 3. Try to fetch full profiles
            val profiles = try {
                supabaseClient.from("profiles")
                    .select { filter { isIn("id", studentUids) } }
                    .decodeList<ProfileDto>()
            } catch (e: Exception) {
                emptyList<ProfileDto>()
            }

            // 4. Fallback for students whose profiles are missing
            val foundIds = profiles.map { it.id }.toSet()
            val missingIds = studentUids.filter { it !in foundIds }
            // Each placeholder uses the short id as its last name. For example, id "ab3de9..."
            // shows as "Student AB3DE9" with an empty email.
            val placeholders = missingIds.map { id ->
                ProfileDto(
                    id = id,
                    email = "",
                    firstName = "Student",
                    lastName = id.take(6).uppercase(),
                    role = "STUDENT"
                )
            }

            // Placeholders come before the fetched profiles, so the order does not follow
            // studentUids.
            placeholders + profiles
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Unlinks the relationship between two users.
     * Deletes any links between the two specified user IDs.
     */
    suspend fun unlinkChild(parentUid: String, childUid: String): Result<Unit> = try {
        // Rows in either direction are deleted whatever their status, which removes pending
        // invites too. The call does not check how many rows were removed.
        supabaseClient.from("user_links")
            .delete {
                filter {
                    or {
                        // Check if parent is requester and child is target
                        and {
                            eq("requester_uid", parentUid)
                            eq("target_uid", childUid)
                        }
                        // Or check if parent is target and child is requester
                        and {
                            eq("requester_uid", childUid)
                            eq("target_uid", parentUid)
                        }
                    }
                }
            }
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    // Alias of getLinkedChildren
    suspend fun getLinkedStudents(teacherUid: String): List<ProfileDto> = getLinkedChildren(teacherUid)

    /**
     * Exceptions propagate to the caller. Requesters are deduplicated, and only those whose
     * profile role is PARENT are counted. For example, accepted P1, pending P1 and teacher T1 give
     * [P1, T1], which counts 1.
     */
    private suspend fun countLinkedParents(studentUid: String): Int {
        val links = supabaseClient.from("user_links")
            .select {
                filter {
                    eq("target_uid", studentUid)
                    isIn("status", listOf("accepted", "pending"))
                }
            }
            .decodeList<UserLinkDto>()

        // Returning here skips a profiles query when the student has no links.
        if (links.isEmpty()) return 0

        val parentUids = links.map { it.requesterUid }.distinct()
        val parents = supabaseClient.from("profiles")
            .select { filter { isIn("id", parentUids) } }
            .decodeList<ProfileDto>()

        return parents.count { it.role.equals("PARENT", ignoreCase = true) }
    }
}
