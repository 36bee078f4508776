package com.renledor.network.di

import com.renledor.network.auth.PersistentJwtSessionManager
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.gotrue.Auth
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.realtime.Realtime
// storage-kt has no JVM artifact, so Storage (installed below, never used) is left out of this build.
// import io.github.jan.supabase.storage.Storage
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SupabaseModule_ProvideSupabaseClientFactory(
    private val sessionManagerProvider: Provider<PersistentJwtSessionManager>
) : Factory<SupabaseClient> {
    override fun get(): SupabaseClient {
        return provideSupabaseClient(sessionManagerProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            sessionManagerProvider: Provider<PersistentJwtSessionManager>
        ): SupabaseModule_ProvideSupabaseClientFactory {
            return SupabaseModule_ProvideSupabaseClientFactory(sessionManagerProvider)
        }

        @JvmStatic
        fun provideSupabaseClient(sessionManager: PersistentJwtSessionManager): SupabaseClient {
            // The JVM system properties renledor.supabase.url and renledor.supabase.key point the
            // client at another server (e.g. a local one); unset, the placeholders stay.
            val client = createSupabaseClient(
                System.getProperty("renledor.supabase.url") ?: "https://YOUR_PROJECT_REF.supabase.co",
                System.getProperty("renledor.supabase.key") ?: "YOUR_SUPABASE_PUBLISHABLE_KEY"
            ) {
                install(Postgrest)
                install(Auth) {
                    // Deep-link target for the login callback
                    scheme = "focusshield"
                    host = "login-callback"
                    alwaysAutoRefresh = true
                    // The session is loaded through the supplied sessionManager at startup, saved
                    // after each change and refreshed before it expires.
                    autoLoadFromStorage = true
                    autoSaveToStorage = true
                    this.sessionManager = sessionManager
                }
                install(Realtime)
                // install(Storage)
            }
            // This throws NullPointerException if the client is null, which keeps a provider from
            // handing null to Dagger.
            Preconditions.checkNotNullFromProvides(client)
            return client
        }
    }
}
