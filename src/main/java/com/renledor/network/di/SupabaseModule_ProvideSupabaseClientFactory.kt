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
import io.github.jan.supabase.storage.Storage

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SupabaseModule_ProvideSupabaseClientFactory : Factory<SupabaseClient> {
    override fun get(): SupabaseClient {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideSupabaseClient(sessionManager: PersistentJwtSessionManager): SupabaseClient {
            val client = createSupabaseClient(
                "https://YOUR_PROJECT_REF.supabase.co",
                "YOUR_SUPABASE_PUBLISHABLE_KEY"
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
                install(Storage)
            }
            // This throws NullPointerException if the client is null, which keeps a provider from
            // handing null to Dagger.
            Preconditions.checkNotNullFromProvides(client)
            return client
        }
    }
}
