package com.renledor.network.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Supabase SDK module.
 *
 * The provided client installs:
 *  - **Postgrest** for database queries.
 *  - **Auth** for user authentication.
 *  - **Realtime**.
 *  - **Storage**.
 */
@Module
@InstallIn(SingletonComponent::class)
class SupabaseModule
