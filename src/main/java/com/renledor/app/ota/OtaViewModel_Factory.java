/*
 * Builds OtaViewModel instances for the dependency graph. create stores three providers, and each
 * get() reads one repository, one update manager and one Context from them, then hands them to
 * newInstance, which calls the view model constructor. The providers are read again on every
 * get(), so whether the view models share a dependency depends on the providers, not on this
 * class.
 */
package com.renledor.app.ota;

import android.content.Context;

import com.renledor.network.data.ota.OtaUpdateRepository;
import com.renledor.network.manager.OtaUpdateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtaViewModel_Factory implements Factory<OtaViewModel> {
  private final Provider<OtaUpdateRepository> repositoryProvider;

  private final Provider<OtaUpdateManager> otaUpdateManagerProvider;

  private final Provider<Context> contextProvider;

  public OtaViewModel_Factory(Provider<OtaUpdateRepository> repositoryProvider,
      Provider<OtaUpdateManager> otaUpdateManagerProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.otaUpdateManagerProvider = otaUpdateManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OtaViewModel get() {
    // Arguments follow the constructor's order: repository, update manager, then Context.
    // newInstance is static and takes ready objects, so a view model can also be built without any
    // provider.
    return newInstance(repositoryProvider.get(), otaUpdateManagerProvider.get(), contextProvider.get());
  }

  public static OtaViewModel_Factory create(Provider<OtaUpdateRepository> repositoryProvider,
      Provider<OtaUpdateManager> otaUpdateManagerProvider, Provider<Context> contextProvider) {
    return new OtaViewModel_Factory(repositoryProvider, otaUpdateManagerProvider, contextProvider);
  }

  public static OtaViewModel newInstance(OtaUpdateRepository repository,
      OtaUpdateManager otaUpdateManager, Context context) {
    return new OtaViewModel(repository, otaUpdateManager, context);
  }
}
