/*
 * Creates AppSelectionViewModel instances for Dagger from three providers: a SavedStateHandle, a
 * RemoteAppRepository and a UserRepository. The component builds the factory through create() or
 * the constructor. Each get() then resolves all three providers and hands the values to
 * newInstance, which calls the ViewModel constructor with the arguments in the same order.
 */
package com.renledor.parent.ui.settings;

import androidx.lifecycle.SavedStateHandle;
import com.renledor.network.data.RemoteAppRepository;
import com.renledor.network.data.UserRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppSelectionViewModel_Factory implements Factory<AppSelectionViewModel> {
  // Resolved again on each get(), so each new ViewModel receives whatever handle the component
  // binds at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteAppRepository> remoteAppRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AppSelectionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteAppRepository> remoteAppRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteAppRepositoryProvider = remoteAppRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AppSelectionViewModel get() {
    // Providers are read left to right in constructor order. The three types are all different, so
    // passing them in a different order here or in newInstance would fail to compile.
    return newInstance(savedStateHandleProvider.get(), remoteAppRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static AppSelectionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteAppRepository> remoteAppRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AppSelectionViewModel_Factory(savedStateHandleProvider, remoteAppRepositoryProvider, userRepositoryProvider);
  }

  public static AppSelectionViewModel newInstance(SavedStateHandle savedStateHandle,
      RemoteAppRepository remoteAppRepository, UserRepository userRepository) {
    return new AppSelectionViewModel(savedStateHandle, remoteAppRepository, userRepository);
  }
}
