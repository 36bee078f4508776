/*
 * Declares the Hilt component tree for RenleDorApp. SingletonC is the root Component, with
 * subcomponents beneath it for retained activity state, activities, fragments, views, view models
 * and services. Each builder module lists one subcomponent and binds its Builder to the matching
 * Hilt builder interface, so library managers can ask for the generic builder type. Components
 * implement the injector and entry-point interfaces of the classes they serve, which is why a
 * component object can be cast to, for example, MainActivity_GeneratedInjector.
 */
package com.renledor.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.renledor.app.service.FocusFirebaseMessagingService_GeneratedInjector;
import com.renledor.network.data.AiGradingEntryPoint;
import com.renledor.restriction.gate.RestrictionGateActivity_GeneratedInjector;
import com.renledor.restriction.overlay.DynamicIslandOverlayService_GeneratedInjector;
import com.renledor.restriction.overlay.MicroBreakOverlayService_GeneratedInjector;
import com.renledor.restriction.receiver.FocusDeviceAdminReceiver_GeneratedInjector;
import com.renledor.restriction.receiver.TamperDetectionReceiver_GeneratedInjector;
import com.renledor.restriction.service.FocusForegroundService_GeneratedInjector;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

/**
 * A collection of components for {@link com.renledor.app.RenleDorApp}.
 */
public final class RenleDorApp_HiltComponents {
  /**
   * The private constructor means the class only groups nested types and is never instantiated.
   */
  private RenleDorApp_HiltComponents() {
  }

  /**
   * Listing ActivityRetainedC as a subcomponent makes its Builder available to any component that
   * includes this module; DisableInstallInCheck lets the module go without an InstallIn
   * annotation.
   */
  @Module(
      subcomponents = RenleDorApp_HiltComponents.ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Binds makes a request for ActivityRetainedComponentBuilder return the subcomponent's own
     * Builder, with no hand-written mapping.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Same pattern for activities: ActivityC's builder is exposed as ActivityComponentBuilder.
   */
  @Module(
      subcomponents = RenleDorApp_HiltComponents.ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @Module(
      subcomponents = RenleDorApp_HiltComponents.FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Module(
      subcomponents = RenleDorApp_HiltComponents.ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @Module(
      subcomponents = RenleDorApp_HiltComponents.ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Module(
      subcomponents = RenleDorApp_HiltComponents.ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(
      subcomponents = RenleDorApp_HiltComponents.ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Four services get their fields through this component, which implements their injector
   * interfaces; ServiceScoped objects live as long as one component instance.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements FocusFirebaseMessagingService_GeneratedInjector,
      DynamicIslandOverlayService_GeneratedInjector,
      MicroBreakOverlayService_GeneratedInjector,
      FocusForegroundService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
      /**
       * BindsInstance puts the given Service into the graph, so bindings in this component can
       * depend on it.
       */
      @Override
      ServiceComponentBuilder service(@BindsInstance Service service);

      @Override
      ServiceComponent build();
    }
  }

  /**
   * Hilt builds a ViewModelC for each view model it creates, carrying the SavedStateHandle and
   * ViewModelLifecycle bound by its builder; ViewModelScoped objects are shared only within that
   * one view model.
   */
  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * HiltViewModelFactory reads these raw-typed maps through ViewModelFactoriesEntryPoint: one
     * holds view models created with assisted arguments, the other those created without.
     */
    @Override
    @HiltViewModelAssistedMap
    public abstract Map getHiltViewModelAssistedMap();

    @Override
    @HiltViewModelMap
    public abstract Map getHiltViewModelMap();

    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
      /**
       * Both savedStateHandle and viewModelLifecycle must be set before build, since each is bound
       * as an instance the graph can inject.
       */
      @Override
      ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle handle);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(
          @BindsInstance ViewModelLifecycle lifecycle);

      @Override
      ViewModelComponent build();
    }
  }

  /**
   * MainActivity and RestrictionGateActivity get their fields through this component; it also
   * hands out fragment, view and view model component builders, so activity-scoped objects sit
   * above those.
   */
  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      RestrictionGateActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    /**
     * The key set names the view model classes Hilt can create; the activity factory uses it to
     * choose between Hilt and the delegate factory.
     */
    @Override
    @HiltViewModelMap.KeySet
    public abstract Map getViewModelKeys();

    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();

    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
      /**
       * The Activity passed here becomes injectable inside this component.
       */
      @Override
      ActivityComponentBuilder activity(@BindsInstance Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  /**
   * Lives as long as the retained activity lifecycle and creates ActivityC through
   * activityComponentBuilder, so components of a recreated activity share its
   * ActivityRetainedScoped objects.
   */
  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
      /**
       * The SavedStateHandleHolder bound here is available to retained-scope bindings.
       */
      @Override
      ActivityRetainedComponentBuilder savedStateHandleHolder(
          @BindsInstance SavedStateHandleHolder holder);

      @Override
      ActivityRetainedComponent build();
    }
  }

  /**
   * Fragments get their component here, with their own view model factory and a builder for views
   * inside fragments; it implements no fragment injector interface.
   */
  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    @Override
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);

      @Override
      FragmentComponent build();
    }
  }

  /**
   * ViewWithFragmentC and ViewC both use ViewScoped but are separate components: the first is
   * built from FragmentC, the second from ActivityC, as their builder entry points show.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
      @Override
      ViewWithFragmentComponentBuilder view(@BindsInstance View view);

      @Override
      ViewWithFragmentComponent build();
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
      @Override
      ViewComponentBuilder view(@BindsInstance View view);

      @Override
      ViewComponent build();
    }
  }

  /**
   * Root component built by Hilt_RenleDorApp's supplier; it injects RenleDorApp and both
   * receivers, and exposes AiGradingEntryPoint so code holding the application component can reach
   * those bindings.
   */
  @Component
  @Singleton
  public abstract static class SingletonC implements RenleDorApp_GeneratedInjector,
      AiGradingEntryPoint,
      FocusDeviceAdminReceiver_GeneratedInjector,
      TamperDetectionReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
    /**
     * Retained activity and service component builders start here, so every activity and service
     * component is a child of this singleton graph.
     */
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();

    /**
     * A multibound set of Boolean flags that FragmentGetContextFix reads to decide whether its fix
     * is turned off.
     */
    @FragmentGetContextFix.DisableFragmentGetContextFix
    public abstract Set<Boolean> getDisableFragmentGetContextFix();
  }
}
