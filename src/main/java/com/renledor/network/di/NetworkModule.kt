/*
 * Provides one app-wide Ktor HttpClient on the OkHttp engine. The client setup is split into
 * file-private lambdas: HTTP_CLIENT_CONFIG installs the JSON content negotiation and timeout
 * plugins defined below.
 */
package com.renledor.network.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import javax.inject.Singleton

/**
 * Network-layer DI module.
 *
 * Configures the Ktor HTTP client with lenient JSON content negotiation and
 * 30 s request, connect and socket timeouts.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideHttpClient(): HttpClient = HttpClient(OkHttp, HTTP_CLIENT_CONFIG)
}

/**
 * Ignoring unknown keys and lenient parsing stop extra or loosely formatted server fields from
 * failing decoding.
 */
private val JSON_CONFIG: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
    isLenient = true
}

/**
 * Builds a new Json instance from JSON_CONFIG as the body converter.
 */
private val CONTENT_NEGOTIATION_CONFIG: ContentNegotiation.Config.() -> Unit = {
    json(Json(builderAction = JSON_CONFIG))
}

/**
 * All three limits are 30,000 ms, or 30 s.
 */
private val TIMEOUT_CONFIG: HttpTimeout.HttpTimeoutCapabilityConfiguration.() -> Unit = {
    requestTimeoutMillis  = 30_000L
    connectTimeoutMillis  = 30_000L
    socketTimeoutMillis   = 30_000L
}

private val HTTP_CLIENT_CONFIG: HttpClientConfig<*>.() -> Unit = {
    install(ContentNegotiation, CONTENT_NEGOTIATION_CONFIG)
    install(HttpTimeout, TIMEOUT_CONFIG)
}
