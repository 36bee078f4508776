package com.renledor.network.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import io.ktor.client.HttpClient

/**
 * Dagger factory for the HttpClient binding declared by NetworkModule.provideHttpClient. It holds
 * no dependencies, so one shared factory instance serves every caller.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideHttpClientFactory : Factory<HttpClient> {
    override fun get(): HttpClient {
        return provideHttpClient()
    }

    private object InstanceHolder {
        val INSTANCE = NetworkModule_ProvideHttpClientFactory()
    }

    companion object {
        @JvmStatic
        fun create(): NetworkModule_ProvideHttpClientFactory {
            return InstanceHolder.INSTANCE
        }

        @JvmStatic
        fun provideHttpClient(): HttpClient {
            return Preconditions.checkNotNullFromProvides(NetworkModule.provideHttpClient())
        }
    }
}
