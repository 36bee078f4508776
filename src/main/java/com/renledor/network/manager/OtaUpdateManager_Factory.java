/*
 * Builds OtaUpdateManager objects from an Android Context and a Supabase client. create wraps the
 * two providers in a new factory, get() reads both of them, and newInstance calls the manager's
 * constructor with the results.
 */
package com.renledor.network.manager;

import android.content.Context;

import io.github.jan.supabase.SupabaseClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtaUpdateManager_Factory implements Factory<OtaUpdateManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  public OtaUpdateManager_Factory(Provider<Context> contextProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    this.contextProvider = contextProvider;
    this.supabaseClientProvider = supabaseClientProvider;
  }

  /**
   * Each get() asks the providers for a Context and the Supabase client and builds a new OtaUpdateManager.
   */
  @Override
  public OtaUpdateManager get() {
    return newInstance(contextProvider.get(), supabaseClientProvider.get());
  }

  public static OtaUpdateManager_Factory create(Provider<Context> contextProvider,
      Provider<SupabaseClient> supabaseClientProvider) {
    return new OtaUpdateManager_Factory(contextProvider, supabaseClientProvider);
  }

  /**
   * Static and provider-free, so a manager can be built from objects already in hand. Argument
   * order matches the constructor, with Context first.
   */
  public static OtaUpdateManager newInstance(Context context, SupabaseClient supabaseClient) {
    return new OtaUpdateManager(context, supabaseClient);
  }
}
