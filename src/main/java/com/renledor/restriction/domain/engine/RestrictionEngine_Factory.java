/*
 * Assembles RestrictionEngine for Dagger from eight providers: the detector coordinator, the
 * policy snapshot use case, the rule evaluator, the state machine, the gate launch coordinator,
 * the settings manager, the DAO and a Context. The component builds the factory with create() or
 * the constructor. Each get() resolves every provider in turn and passes the values to
 * newInstance, which calls the engine constructor. The factory holds no state besides the
 * providers, so the component's scoping decides how many engines exist and which collaborators
 * they share.
 */
package com.renledor.restriction.domain.engine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.content.Context;
import com.renledor.database.dao.RenleDorDao;
import com.renledor.database.manager.SettingsManager;
import com.renledor.restriction.detector.DetectorCoordinator;
import com.renledor.restriction.domain.usecase.GetEffectivePolicySnapshotUseCase;
import com.renledor.restriction.engine.GateLaunchCoordinator;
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
public final class RestrictionEngine_Factory implements Factory<RestrictionEngine> {
  private final Provider<DetectorCoordinator> detectorCoordinatorProvider;

  private final Provider<GetEffectivePolicySnapshotUseCase> getEffectivePolicySnapshotUseCaseProvider;

  private final Provider<RestrictionRuleEvaluator> ruleEvaluatorProvider;

  private final Provider<RestrictionStateMachine> stateMachineProvider;

  private final Provider<GateLaunchCoordinator> gateLaunchCoordinatorProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<RenleDorDao> daoProvider;

  // The provider decides which Context is delivered, and the factory passes it to the appContext
  // parameter unchanged.
  private final Provider<Context> appContextProvider;

  public RestrictionEngine_Factory(Provider<DetectorCoordinator> detectorCoordinatorProvider, Provider<GetEffectivePolicySnapshotUseCase> getEffectivePolicySnapshotUseCaseProvider, Provider<RestrictionRuleEvaluator> ruleEvaluatorProvider, Provider<RestrictionStateMachine> stateMachineProvider, Provider<GateLaunchCoordinator> gateLaunchCoordinatorProvider, Provider<SettingsManager> settingsManagerProvider, Provider<RenleDorDao> daoProvider, Provider<Context> appContextProvider) {
    // Providers are stored as given and none is called until get(), so creating the factory never
    // creates any dependency.
    this.detectorCoordinatorProvider = detectorCoordinatorProvider;
    this.getEffectivePolicySnapshotUseCaseProvider = getEffectivePolicySnapshotUseCaseProvider;
    this.ruleEvaluatorProvider = ruleEvaluatorProvider;
    this.stateMachineProvider = stateMachineProvider;
    this.gateLaunchCoordinatorProvider = gateLaunchCoordinatorProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.daoProvider = daoProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public RestrictionEngine get() {
    // All eight providers are resolved left to right before the constructor runs. If one throws,
    // no engine is built and the values already resolved are dropped.
    return newInstance(detectorCoordinatorProvider.get(), getEffectivePolicySnapshotUseCaseProvider.get(), ruleEvaluatorProvider.get(), stateMachineProvider.get(), gateLaunchCoordinatorProvider.get(), settingsManagerProvider.get(), daoProvider.get(), appContextProvider.get());
  }

  public static RestrictionEngine_Factory create(Provider<DetectorCoordinator> detectorCoordinatorProvider, Provider<GetEffectivePolicySnapshotUseCase> getEffectivePolicySnapshotUseCaseProvider, Provider<RestrictionRuleEvaluator> ruleEvaluatorProvider, Provider<RestrictionStateMachine> stateMachineProvider, Provider<GateLaunchCoordinator> gateLaunchCoordinatorProvider, Provider<SettingsManager> settingsManagerProvider, Provider<RenleDorDao> daoProvider, Provider<Context> appContextProvider) {
    return new RestrictionEngine_Factory(detectorCoordinatorProvider, getEffectivePolicySnapshotUseCaseProvider, ruleEvaluatorProvider, stateMachineProvider, gateLaunchCoordinatorProvider, settingsManagerProvider, daoProvider, appContextProvider);
  }

  // Component code that already holds the eight values can use this directly. Arguments reach the
  // constructor positionally, in the same order as the fields.
  public static RestrictionEngine newInstance(DetectorCoordinator detectorCoordinator, GetEffectivePolicySnapshotUseCase getEffectivePolicySnapshotUseCase, RestrictionRuleEvaluator ruleEvaluator, RestrictionStateMachine stateMachine, GateLaunchCoordinator gateLaunchCoordinator, SettingsManager settingsManager, RenleDorDao dao, Context appContext) {
    return new RestrictionEngine(detectorCoordinator, getEffectivePolicySnapshotUseCase, ruleEvaluator, stateMachine, gateLaunchCoordinator, settingsManager, dao, appContext);
  }
}
