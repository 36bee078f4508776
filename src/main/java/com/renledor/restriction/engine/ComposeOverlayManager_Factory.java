/*
 * Dagger factory for ComposeOverlayManager. The constructor or create() stores a Context provider,
 * and get() resolves a Context and constructs the manager through newInstance.
 */
package com.renledor.restriction.engine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.content.Context;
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
public final class ComposeOverlayManager_Factory implements Factory<ComposeOverlayManager> {
  private final Provider<Context> contextProvider;

  public ComposeOverlayManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ComposeOverlayManager get() {
    // The Context is looked up on each call, so the manager receives whichever Context the
    // component binds at the moment it is created.
    return newInstance(contextProvider.get());
  }

  public static ComposeOverlayManager_Factory create(Provider<Context> contextProvider) {
    return new ComposeOverlayManager_Factory(contextProvider);
  }

  public static ComposeOverlayManager newInstance(Context context) {
    return new ComposeOverlayManager(context);
  }
}
