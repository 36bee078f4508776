package com.renledor.app.service

import com.renledor.restriction.waitFor
import com.renledor.testing.Accounts
import com.renledor.testing.Graph
import com.renledor.testing.StandInsRule
import com.renledor.testing.StandIns
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FocusFirebaseMessagingServiceTest {
    @get:Rule
    val standIns = StandInsRule()

    @Test
    fun newPushTokenReachesTheProfile() {
        val student = Accounts.create("STUDENT")
        assertTrue(runBlocking { Graph.singleton.authRepositoryProvider.get().signIn(student.email, student.password) }.isSuccess)
        val service = Robolectric.buildService(FocusFirebaseMessagingService::class.java).create()
        // Firebase hands the service a new registration token
        service.get().onNewToken("token-${student.id}")
        waitFor {
            StandIns.supabase.database.rows("profiles").firstOrNull {
                it["id"] == JsonPrimitive(student.id) && it["fcm_token"] == JsonPrimitive("token-${student.id}")
            }
        }
        service.destroy()
    }
}
