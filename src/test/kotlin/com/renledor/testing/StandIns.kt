package com.renledor.testing

import com.renledor.stubs.aigrading.AiGradingServer
import com.renledor.stubs.ota.OtaFeedServer
import com.renledor.stubs.supabase.SupabaseStandIn
import com.renledor.stubs.youtube.YouTubeServer
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.rules.ExternalResource

/**
 * The stand-in servers the tests and the run command use, each started once per test JVM on a free
 * port of 127.0.0.1. The app reads their addresses from system properties when it first builds a
 * client, so the properties are set before any activity or repository is created.
 */
object StandIns {
    val supabase: SupabaseStandIn by lazy {
        SupabaseStandIn().also {
            val port = it.start()
            System.setProperty("renledor.supabase.url", "http://127.0.0.1:$port")
            System.setProperty("renledor.supabase.key", it.anonKey)
        }
    }

    val otaFeed: OtaFeedServer by lazy {
        OtaFeedServer().also {
            it.start()
            System.setProperty("renledor.ota.urls", it.urls())
        }
    }

    val aiGrading: AiGradingServer by lazy {
        AiGradingServer().also {
            val port = it.start()
            System.setProperty("renledor.aigrading.url", "http://127.0.0.1:$port/v1/chat/completions")
        }
    }

    val youtube: YouTubeServer by lazy {
        YouTubeServer().also {
            val port = it.start()
            System.setProperty("renledor.youtube.url", "http://127.0.0.1:$port")
        }
    }
}

/**
 * Outer rule: before the activity starts, puts in place the stand-ins the app reaches on every
 * start, and initialises WorkManager as Android's start-up provider would (Robolectric runs no
 * provider).
 */
class StandInsRule : ExternalResource() {
    override fun before() {
        StandIns.supabase
        StandIns.otaFeed
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
    }
}
