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
    // Each Robolectric sandbox (a class loader of its own) has its own copy of this object and of
    // its servers, so every access points the properties at this copy's servers again.
    private var supabasePort = 0
    private val supabaseServer by lazy { SupabaseStandIn().also { supabasePort = it.start() } }
    val supabase: SupabaseStandIn
        get() = supabaseServer.also {
            System.setProperty("renledor.supabase.url", "http://127.0.0.1:$supabasePort")
            System.setProperty("renledor.supabase.key", it.anonKey)
        }

    private val otaServer by lazy { OtaFeedServer().also { it.start() } }
    val otaFeed: OtaFeedServer
        get() = otaServer.also { System.setProperty("renledor.ota.urls", it.urls()) }

    private var aiGradingPort = 0
    private val aiGradingServer by lazy { AiGradingServer().also { aiGradingPort = it.start() } }
    val aiGrading: AiGradingServer
        get() = aiGradingServer.also {
            System.setProperty("renledor.aigrading.url", "http://127.0.0.1:$aiGradingPort/v1/chat/completions")
        }

    private var youtubePort = 0
    private val youtubeServer by lazy { YouTubeServer().also { youtubePort = it.start() } }
    val youtube: YouTubeServer
        get() = youtubeServer.also { System.setProperty("renledor.youtube.url", "http://127.0.0.1:$youtubePort") }
}

/**
 * Outer rule: before the activity starts, drops the last test's process-wide state, puts in place
 * the stand-ins the app reaches on every start, and initialises WorkManager as Android's start-up
 * provider would (Robolectric runs no provider).
 */
class StandInsRule : ExternalResource() {
    override fun before() {
        FreshProcess.reset()
        StandIns.supabase
        StandIns.otaFeed
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
    }
}
