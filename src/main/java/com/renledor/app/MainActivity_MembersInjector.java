/*
 * Fills four fields of a MainActivity from Dagger providers. The constructor or create stores the
 * providers, and injectMembers resolves each one. Each resolved value goes to a static setter that
 * writes the field directly. Those setters can also be called on their own with a ready value.
 */
package com.renledor.app;

import com.renledor.app.util.DefaultAppsInitializer;
import com.renledor.core.common.theme.ThemeSettingsManager;
import com.renledor.database.manager.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.github.jan.supabase.SupabaseClient;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are kept rather than values, so each injectMembers call resolves them afresh;
   * whether that gives a new or shared object depends on the binding's scope.
   */
  private final Provider<SupabaseClient> supabaseClientProvider;

  private final Provider<ThemeSettingsManager> themeSettingsManagerProvider;

  private final Provider<DefaultAppsInitializer> defaultAppsInitializerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * Each provider is stored as given; none is resolved until injectMembers runs.
   */
  public MainActivity_MembersInjector(Provider<SupabaseClient> supabaseClientProvider,
      Provider<ThemeSettingsManager> themeSettingsManagerProvider,
      Provider<DefaultAppsInitializer> defaultAppsInitializerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.supabaseClientProvider = supabaseClientProvider;
    this.themeSettingsManagerProvider = themeSettingsManagerProvider;
    this.defaultAppsInitializerProvider = defaultAppsInitializerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SupabaseClient> supabaseClientProvider,
      Provider<ThemeSettingsManager> themeSettingsManagerProvider,
      Provider<DefaultAppsInitializer> defaultAppsInitializerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new MainActivity_MembersInjector(supabaseClientProvider, themeSettingsManagerProvider, defaultAppsInitializerProvider, settingsManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The order is fixed: Supabase client, theme settings, default apps initializer, then settings
    // manager; if a provider throws, the fields after it stay unset.
    injectSupabaseClient(instance, supabaseClientProvider.get());
    injectThemeSettingsManager(instance, themeSettingsManagerProvider.get());
    injectDefaultAppsInitializer(instance, defaultAppsInitializerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  /**
   * The annotation records the exact target field; because the setter assigns it directly,
   * MainActivity.supabaseClient cannot be private.
   */
  @InjectedFieldSignature("com.renledor.app.MainActivity.supabaseClient")
  public static void injectSupabaseClient(MainActivity instance, SupabaseClient supabaseClient) {
    instance.supabaseClient = supabaseClient;
  }

  @InjectedFieldSignature("com.renledor.app.MainActivity.themeSettingsManager")
  public static void injectThemeSettingsManager(MainActivity instance,
      ThemeSettingsManager themeSettingsManager) {
    instance.themeSettingsManager = themeSettingsManager;
  }

  @InjectedFieldSignature("com.renledor.app.MainActivity.defaultAppsInitializer")
  public static void injectDefaultAppsInitializer(MainActivity instance,
      DefaultAppsInitializer defaultAppsInitializer) {
    instance.defaultAppsInitializer = defaultAppsInitializer;
  }

  @InjectedFieldSignature("com.renledor.app.MainActivity.settingsManager")
  public static void injectSettingsManager(MainActivity instance, SettingsManager settingsManager) {
    // Like the other setters, this does no null check, so a null settingsManager is stored as is.
    instance.settingsManager = settingsManager;
  }
}
