package com.renledor.testing

import com.renledor.stubs.supabase.SupabaseStandIn
import org.junit.rules.ExternalResource

/**
 * The stand-in servers the tests run against, started once per test JVM. The app reads their
 * addresses from system properties when it first builds a client, so they are set before any
 * activity or repository is created.
 */
object StandIns {
    val supabase: SupabaseStandIn by lazy {
        SupabaseStandIn().also {
            val port = it.start()
            System.setProperty("renledor.supabase.url", "http://127.0.0.1:$port")
            System.setProperty("renledor.supabase.key", it.anonKey)
        }
    }
}

/** Outer rule: puts the stand-ins in place before the activity under test starts. */
class StandInsRule : ExternalResource() {
    override fun before() {
        StandIns.supabase
    }
}
