/*
 * Wires the app's object graph as a tree of nested dependency-injection components: a process-wide
 * singleton component, with activity-retained, activity, fragment, view, view-model and service
 * components beneath it. Each child keeps references to its ancestors and takes shared objects
 * from the singleton's providers, so a repository requested by a ViewModel, a service and an
 * activity is the same instance. Setup must run in this order: supply the application context
 * module to the builder, then build SingletonCImpl, whose init assigns every provider field before
 * anything can call get(). Objects are created on first request, not at startup, by one
 * switch-based provider class per component that picks what to build from an integer id. Child
 * components are made later, through the builder objects each component hands out.
 */
package com.renledor.app

import android.app.Activity
import android.app.Service
import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.renledor.admin.ui.home.AdminHomeViewModel
import com.renledor.admin.ui.logs.SystemLogsViewModel
import com.renledor.admin.ui.promos.PromoCodeManagerViewModel
import com.renledor.admin.ui.users.UserManagementViewModel
import com.renledor.app.ota.OtaViewModel
import com.renledor.app.ota.OtaViewModel_HiltModules
import com.renledor.app.permissions.PermissionsAlertViewModel
import com.renledor.app.permissions.PermissionsAlertViewModel_HiltModules
import com.renledor.app.service.FocusFirebaseMessagingService
import com.renledor.app.service.FocusFirebaseMessagingService_MembersInjector
import com.renledor.app.util.DefaultAppsInitializer
import com.renledor.auth.ui.AuthViewModel
import com.renledor.billing.data.RevenueCatManager
import com.renledor.billing.ui.PaywallViewModel
import com.renledor.core.common.ai.AdaptiveMasteryEngine
import com.renledor.core.common.ai.CognitiveLoadPredictor
import com.renledor.core.common.ai.DistractionPredictionEngine
import com.renledor.core.common.ai.FocusAIOrchestrator
import com.renledor.core.common.ai.SpacedRepetitionAlgorithm
import com.renledor.core.common.data.QuizRepository
import com.renledor.core.common.theme.ThemeSettingsManager
import com.renledor.database.dao.RenleDorDao
import com.renledor.database.entity.RenleDorDatabase
import com.renledor.database.manager.SettingsManager
import com.renledor.network.auth.PersistentJwtSessionManager
import com.renledor.network.data.AdminRepository
import com.renledor.network.data.AiGradingRepository
import com.renledor.network.data.AuthRepository
import com.renledor.network.data.LinkRepository
import com.renledor.network.data.RemoteAppRepository
import com.renledor.network.data.RemoteRewardRepository
import com.renledor.network.data.RemoteWellbeingRepository
import com.renledor.network.data.UserRepository
import com.renledor.network.data.notifications.AlertRepository
import com.renledor.network.data.notifications.GmailSmtpSender
import com.renledor.network.data.notifications.NotificationRepository
import com.renledor.network.data.ota.OtaUpdateRepository
import com.renledor.network.di.NetworkModule_ProvideHttpClientFactory
import com.renledor.network.di.SupabaseModule_ProvideSupabaseClientFactory
import com.renledor.network.manager.OtaUpdateManager
import com.renledor.parent.ui.analytics.ParentAnalyticsViewModel
import com.renledor.parent.ui.home.ParentHomeViewModel
import com.renledor.parent.ui.onboarding.ParentOnboardingViewModel
import com.renledor.parent.ui.requests.ParentQuickPassViewModel
import com.renledor.parent.ui.restriction.AppSelectionViewModel
import com.renledor.parent.ui.reward.ParentQuestsViewModel
import com.renledor.parent.ui.reward.RewardBuilderViewModel
import com.renledor.parent.ui.schedule.ParentScheduleViewModel
import com.renledor.restriction.gate.RestrictionGateActivity
import com.renledor.restriction.gate.RestrictionGateViewModel
import com.renledor.restriction.gate.RestrictionGateViewModel_HiltModules
import com.renledor.restriction.manager.AppCategorizer
import com.renledor.restriction.manager.CurfewManager
import com.renledor.restriction.manager.DynamicAppReshuffleEngine
import com.renledor.restriction.manager.TamperAlertManager
import com.renledor.restriction.overlay.DynamicIslandOverlayService
import com.renledor.restriction.overlay.DynamicIslandOverlayService_MembersInjector
import com.renledor.restriction.overlay.MicroBreakOverlayService
import com.renledor.restriction.overlay.MicroBreakOverlayService_MembersInjector
import com.renledor.restriction.permissions.RestrictionPermissionManager
import com.renledor.restriction.receiver.FocusDeviceAdminReceiver
import com.renledor.restriction.receiver.FocusDeviceAdminReceiver_MembersInjector
import com.renledor.restriction.receiver.TamperDetectionReceiver
import com.renledor.restriction.service.FocusForegroundService
import com.renledor.restriction.service.FocusForegroundService_MembersInjector
import com.renledor.restriction.ui.SmartAppCategoriesViewModel
import com.renledor.restriction.ui.SmartAppCategoriesViewModel_HiltModules
import com.renledor.settings.ui.SettingsViewModel
import com.renledor.student.ui.battle.LightningBattleViewModel
import com.renledor.student.ui.home.StudentHomeViewModel
import com.renledor.student.ui.leaderboard.StudentLeaderboardViewModel
import com.renledor.student.ui.navigation.StudentDashboardViewModel
import com.renledor.student.ui.onboarding.StudentOnboardingViewModel
import com.renledor.student.ui.progress.StudentProgressViewModel
import com.renledor.student.ui.rewards.StudentRewardsViewModel
import com.renledor.student.ui.settings.StudentAppSelectionViewModel
import com.renledor.student.ui.study.CustomPracticeSetupViewModel
import com.renledor.student.ui.study.QuizViewModel
import com.renledor.student.ui.study.StudentStudyViewModel
import com.renledor.teacher.ui.analytics.TeacherAnalyticsViewModel
import com.renledor.teacher.ui.home.TeacherHomeViewModel
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.google.errorprone.annotations.CanIgnoreReturnValue

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.IdentifierNameString
import dagger.internal.KeepFieldType
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.internal.Provider

import io.github.jan.supabase.SupabaseClient
import io.ktor.client.HttpClient

/**
 * Has a private constructor and no members of its own, so it only groups the builder and the
 * component implementations; callers reach everything through builder().
 */
@DaggerGenerated
class DaggerRenleDorApp_HiltComponents_SingletonC private constructor() {

    /**
     * Static entry point: each call returns a fresh Builder with no module set, so build() on it
     * fails until applicationContextModule(...) has been called.
     */
    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    /**
     * Collects the single input the singleton component needs, the application context module, and
     * turns it into a SingletonCImpl.
     */
    class Builder {
        /**
         * Stays null until the setter runs; build() checks it before use, so a forgotten setter
         * fails at build time rather than on the first Context lookup.
         */
        private var applicationContextModule: ApplicationContextModule? = null

        /**
         * Calling the setter twice keeps only the last module. It returns the same builder so the
         * call can be chained straight into build().
         */
        fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder {
            this.applicationContextModule = applicationContextModule
            return this
        }

        /**
         * Every call creates a new, independent SingletonCImpl with its own cached providers.
         * Building twice from one builder gives two graphs whose "singletons" are different
         * objects, so the application is expected to keep and reuse one component.
         */
        fun build(): RenleDorApp_HiltComponents.SingletonC {
            // Throws IllegalStateException naming ApplicationContextModule when the setter was
            // never called, so the non-null assertion on the next line cannot see null.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule::class.java)
            return SingletonCImpl(applicationContextModule!!)
        }
    }

    /**
     * Root component for the process. It owns one memoized provider per shared type, and all child
     * components reach these providers through the singletonCImpl reference they are given. Its
     * applicationContextModule is the only source of Context for every case that needs one.
     */
    class SingletonCImpl(
        internal val applicationContextModule: ApplicationContextModule,
    ) : RenleDorApp_HiltComponents.SingletonC() {

        /**
         * Self reference handed to each SwitchingProvider and child builder, so nested classes can
         * read the provider fields below at get() time.
         */
        private val singletonCImpl: SingletonCImpl = this

        /**
         * HTTP client built by case 1 of SwitchingProvider. Within this file its only consumer is
         * case 0, the AI grading repository.
         */
        internal lateinit var provideHttpClientProvider: Provider<HttpClient>

        /**
         * Case 0. Served by the aiGradingRepository() entry point and injected into
         * RestrictionGateViewModel and StudentStudyViewModel, so all three share one instance and
         * one HTTP client.
         */
        internal lateinit var aiGradingRepositoryProvider: Provider<AiGradingRepository>

        /**
         * Case 3, built from Context alone. It is the most widely shared object here: receivers,
         * services, MainActivity, the tamper alert manager, the default apps initializer, the
         * reshuffle engine and most ViewModels receive this same instance.
         */
        internal lateinit var settingsManagerProvider: Provider<SettingsManager>

        /**
         * Case 2. Building it first builds or reuses the settings manager. Its only consumer is
         * the device admin receiver injection.
         */
        internal lateinit var tamperAlertManagerProvider: Provider<TamperAlertManager>

        /**
         * Case 5, built with no arguments. Its only consumer is the alert repository in case 4.
         */
        internal lateinit var gmailSmtpSenderProvider: Provider<GmailSmtpSender>

        /**
         * Case 4. Injected into the tamper detection receiver, the foreground service,
         * ParentHomeViewModel and SettingsViewModel, all sharing one instance.
         */
        internal lateinit var alertRepositoryProvider: Provider<AlertRepository>

        /**
         * Case 7. The Supabase client (case 6) and the auth repository (case 15) both receive this
         * one instance, so the client and the auth code work against the same session manager
         * object.
         */
        internal lateinit var persistentJwtSessionManagerProvider:
                Provider<PersistentJwtSessionManager>

        /**
         * Case 6. It is the shared client behind nearly every remote repository, the OTA helpers,
         * MainActivity, the foreground service and PermissionsAlertViewModel. Its first get() also
         * creates the session manager.
         */
        internal lateinit var provideSupabaseClientProvider: Provider<SupabaseClient>

        /**
         * Case 8. MainActivity is its only consumer.
         */
        internal lateinit var themeSettingsManagerProvider: Provider<ThemeSettingsManager>

        /**
         * Case 11. Besides feeding the DAO (case 10), the database object itself is handed to
         * SettingsViewModel and StudentDashboardViewModel.
         */
        internal lateinit var provideDatabaseProvider: Provider<RenleDorDatabase>

        /**
         * Case 10: the DAO taken from the single database instance. Services, several managers and
         * many ViewModels share it.
         */
        internal lateinit var provideRenleDorDaoProvider: Provider<RenleDorDao>

        /**
         * Case 9. MainActivity is its only consumer; its first creation also opens the database
         * through the DAO chain.
         */
        internal lateinit var defaultAppsInitializerProvider: Provider<DefaultAppsInitializer>

        /**
         * Case 12. Used by the link repository, two services and most ViewModels.
         */
        internal lateinit var userRepositoryProvider: Provider<UserRepository>

        /**
         * Case 13. Consumed only by the four admin ViewModels: home, promo codes, system logs and
         * user management.
         */
        internal lateinit var adminRepositoryProvider: Provider<AdminRepository>

        /**
         * Case 14. Shared by the foreground service and the app-selection, parent home, settings
         * and student home ViewModels.
         */
        internal lateinit var remoteAppRepositoryProvider: Provider<RemoteAppRepository>

        /**
         * Case 15. Consumed by AuthViewModel, PermissionsAlertViewModel, SettingsViewModel and
         * StudentDashboardViewModel.
         */
        internal lateinit var authRepositoryProvider: Provider<AuthRepository>

        /**
         * Case 16: the core-package quiz repository. It is a different type from
         * studentQuizRepositoryProvider below, and each has its own singleton instance.
         */
        internal lateinit var quizRepositoryProvider: Provider<QuizRepository>

        /**
         * Case 18. Used by the link repository and by the parent home, quiz and settings
         * ViewModels.
         */
        internal lateinit var notificationRepositoryProvider: Provider<NotificationRepository>

        /**
         * Case 17. Building it also resolves the user and notification repositories. The parent,
         * teacher, student dashboard, student home, student onboarding and settings ViewModels
         * share it.
         */
        internal lateinit var linkRepositoryProvider: Provider<LinkRepository>

        /**
         * Case 19. Consumed by the parent analytics, parent home, student home and both teacher
         * ViewModels.
         */
        internal lateinit var remoteWellbeingRepositoryProvider: Provider<RemoteWellbeingRepository>

        /**
         * Case 20. Its consumers are ParentHomeViewModel and RewardBuilderViewModel.
         */
        internal lateinit var remoteRewardRepositoryProvider: Provider<RemoteRewardRepository>

        /**
         * Case 21, built from Context. PaywallViewModel is its only consumer.
         */
        internal lateinit var revenueCatManagerProvider: Provider<RevenueCatManager>

        /**
         * Case 22. Consumed by PermissionsAlertViewModel and StudentHomeViewModel.
         */
        internal lateinit var restrictionPermissionManagerProvider:
                Provider<RestrictionPermissionManager>

        /**
         * Case 23: the student-package quiz repository. QuizViewModel is its only consumer, and it
         * receives this one alongside the core quiz repository.
         */
        internal lateinit var studentQuizRepositoryProvider:
                Provider<com.renledor.student.data.repository.QuizRepository>

        /**
         * Case 24. It combines the four engines below and is shared by QuizViewModel and
         * StudentHomeViewModel.
         */
        internal lateinit var focusAIOrchestratorProvider: Provider<FocusAIOrchestrator>

        /**
         * Case 25, no arguments. It is read only by the orchestrator in case 24.
         */
        internal lateinit var spacedRepetitionAlgorithmProvider:
                Provider<SpacedRepetitionAlgorithm>

        /**
         * Case 26, no arguments. It is read only by the orchestrator in case 24.
         */
        internal lateinit var adaptiveMasteryEngineProvider: Provider<AdaptiveMasteryEngine>

        /**
         * Case 27, no arguments. It is read only by the orchestrator in case 24.
         */
        internal lateinit var cognitiveLoadPredictorProvider: Provider<CognitiveLoadPredictor>

        /**
         * Case 28, no arguments. It is read only by the orchestrator in case 24.
         */
        internal lateinit var distractionPredictionEngineProvider:
                Provider<DistractionPredictionEngine>

        /**
         * Case 29, built on the shared DAO. Injected into the foreground service and
         * RestrictionGateViewModel.
         */
        internal lateinit var curfewManagerProvider: Provider<CurfewManager>

        /**
         * Case 30. SmartAppCategoriesViewModel is its only consumer.
         */
        internal lateinit var appCategorizerProvider: Provider<AppCategorizer>

        /**
         * Case 31. StudentAppSelectionViewModel is its only consumer.
         */
        internal lateinit var dynamicAppReshuffleEngineProvider:
                Provider<DynamicAppReshuffleEngine>

        /**
         * Runs during construction, so every lateinit provider below is assigned before build()
         * returns the component. A get() reaching a field before this point would throw
         * UninitializedPropertyAccessException.
         */
        init {
            initialize(applicationContextModule)
        }

        /**
         * Wraps each SwitchingProvider in DoubleCheck, which caches the first result and returns
         * it on later get() calls, with locking so concurrent first calls still yield one
         * instance. Nothing is constructed here. Because SwitchingProvider reads sibling fields
         * only inside get(), the order of assignments does not matter; for example, the
         * orchestrator is assigned after its four engines, but it would work either way.
         */
        private fun initialize(applicationContextModule: ApplicationContextModule) {
            // Ids are not in field order: the HTTP client is id 1 while its consumer, the AI
            // grading repository, is id 0. The id only selects a branch of the switch.
            this.provideHttpClientProvider =
                DoubleCheck.provider(
                    SwitchingProvider<HttpClient>(singletonCImpl, 1)
                )
            // Example: the first aiGradingRepositoryProvider.get() runs case 0, which calls
            // provideHttpClientProvider.get(). That runs case 1 and caches the client, and then
            // the repository is built and cached. A second call returns the cached repository
            // without touching either case.
            this.aiGradingRepositoryProvider =
                DoubleCheck.provider(
                    SwitchingProvider<AiGradingRepository>(singletonCImpl, 0)
                )
            this.settingsManagerProvider =
                DoubleCheck.provider(
                    SwitchingProvider<SettingsManager>(singletonCImpl, 3)
                )
            this.tamperAlertManagerProvider =
                DoubleCheck.provider(
                    SwitchingProvider<TamperAlertManager>(singletonCImpl, 2)
                )
            this.gmailSmtpSenderProvider =
                DoubleCheck.provider(
                    SwitchingProvider<GmailSmtpSender>(singletonCImpl, 5)
                )
            this.alertRepositoryProvider =
                DoubleCheck.provider(
                    SwitchingProvider<AlertRepository>(singletonCImpl, 4)
                )
            this.persistentJwtSessionManagerProvider =
                DoubleCheck.provider(
                    SwitchingProvider<PersistentJwtSessionManager>(singletonCImpl, 7)
                )
            this.provideSupabaseClientProvider =
                DoubleCheck.provider(
                    SwitchingProvider<SupabaseClient>(singletonCImpl, 6)
                )
            this.themeSettingsManagerProvider =
                DoubleCheck.provider(
                    SwitchingProvider<ThemeSettingsManager>(singletonCImpl, 8)
                )
            // Database (11) and DAO (10) are separate cached providers, so the database is opened
            // once even though the DAO and two ViewModels each ask for it.
            this.provideDatabaseProvider =
                DoubleCheck.provider(
                    SwitchingProvider<RenleDorDatabase>(singletonCImpl, 11)
                )
            this.provideRenleDorDaoProvider =
                DoubleCheck.provider(
                    SwitchingProvider<RenleDorDao>(singletonCImpl, 10)
                )
            this.defaultAppsInitializerProvider =
                DoubleCheck.provider(
                    SwitchingProvider<DefaultAppsInitializer>(singletonCImpl, 9)
                )
            this.userRepositoryProvider =
                DoubleCheck.provider(
                    SwitchingProvider<UserRepository>(singletonCImpl, 12)
                )
            this.adminRepositoryProvider =
                DoubleCheck.provider(
                    SwitchingProvider<AdminRepository>(singletonCImpl, 13)
                )
            this.remoteAppRepositoryProvider =
                DoubleCheck.provider(
                    SwitchingProvider<RemoteAppRepository>(singletonCImpl, 14)
                )
            this.authRepositoryProvider =
                DoubleCheck.provider(
                    SwitchingProvider<AuthRepository>(singletonCImpl, 15)
                )
            this.quizRepositoryProvider =
                DoubleCheck.provider(
                    SwitchingProvider<QuizRepository>(singletonCImpl, 16)
                )
            this.notificationRepositoryProvider =
                DoubleCheck.provider(
                    SwitchingProvider<NotificationRepository>(singletonCImpl, 18)
                )
            this.linkRepositoryProvider =
                DoubleCheck.provider(
                    SwitchingProvider<LinkRepository>(singletonCImpl, 17)
                )
            this.remoteWellbeingRepositoryProvider =
                DoubleCheck.provider(
                    SwitchingProvider<RemoteWellbeingRepository>(singletonCImpl, 19)
                )
            this.remoteRewardRepositoryProvider =
                DoubleCheck.provider(
                    SwitchingProvider<RemoteRewardRepository>(singletonCImpl, 20)
                )
            this.revenueCatManagerProvider =
                DoubleCheck.provider(
                    SwitchingProvider<RevenueCatManager>(singletonCImpl, 21)
                )
            this.restrictionPermissionManagerProvider =
                DoubleCheck.provider(
                    SwitchingProvider<RestrictionPermissionManager>(singletonCImpl, 22)
                )
            this.studentQuizRepositoryProvider =
                DoubleCheck.provider(
                    SwitchingProvider<com.renledor.student.data.repository.QuizRepository>(
                        singletonCImpl, 23)
                )
            this.spacedRepetitionAlgorithmProvider =
                DoubleCheck.provider(
                    SwitchingProvider<SpacedRepetitionAlgorithm>(singletonCImpl, 25)
                )
            this.adaptiveMasteryEngineProvider =
                DoubleCheck.provider(
                    SwitchingProvider<AdaptiveMasteryEngine>(singletonCImpl, 26)
                )
            this.cognitiveLoadPredictorProvider =
                DoubleCheck.provider(
                    SwitchingProvider<CognitiveLoadPredictor>(singletonCImpl, 27)
                )
            this.distractionPredictionEngineProvider =
                DoubleCheck.provider(
                    SwitchingProvider<DistractionPredictionEngine>(singletonCImpl, 28)
                )
            // Assigned after the engines, but construction is still lazy. The first get() builds
            // any engine not already created, and reuses the cached ones.
            this.focusAIOrchestratorProvider =
                DoubleCheck.provider(
                    SwitchingProvider<FocusAIOrchestrator>(singletonCImpl, 24)
                )
            this.curfewManagerProvider =
                DoubleCheck.provider(
                    SwitchingProvider<CurfewManager>(singletonCImpl, 29)
                )
            this.appCategorizerProvider =
                DoubleCheck.provider(
                    SwitchingProvider<AppCategorizer>(singletonCImpl, 30)
                )
            this.dynamicAppReshuffleEngineProvider =
                DoubleCheck.provider(
                    SwitchingProvider<DynamicAppReshuffleEngine>(singletonCImpl, 31)
                )
        }

        /**
         * Sets the receiver's tamper alert manager field and returns the same receiver.
         * CanIgnoreReturnValue marks dropping that return value as intended. On first use,
         * fetching the manager also creates the settings manager, because case 2 reads case 3.
         */
        @CanIgnoreReturnValue
        private fun injectFocusDeviceAdminReceiver2(
            instance: FocusDeviceAdminReceiver,
        ): FocusDeviceAdminReceiver {
            FocusDeviceAdminReceiver_MembersInjector.injectTamperAlertManager(instance,
                    tamperAlertManagerProvider.get())
            return instance
        }

        /**
         * Fills two fields from singletons. Fetching the alert repository may first create the
         * SMTP sender, through case 4 reading case 5.
         */
        @CanIgnoreReturnValue
        private fun injectTamperDetectionReceiver2(
            instance: TamperDetectionReceiver,
        ): TamperDetectionReceiver {
            com.renledor.restriction.receiver.TamperDetectionReceiver_MembersInjector.injectAlertRepository(instance,
                    alertRepositoryProvider.get())
            com.renledor.restriction.receiver.TamperDetectionReceiver_MembersInjector.injectSettingsManager(instance,
                    settingsManagerProvider.get())
            return instance
        }

        /**
         * Returns an empty set, so this component contributes no values to that flag.
         */
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

        /**
         * Exposes the cached grading repository to callers outside the graph. The first call also
         * creates the shared HTTP client.
         */
        override fun aiGradingRepository(): AiGradingRepository =
                aiGradingRepositoryProvider.get()

        /**
         * Injects nothing into the application object.
         */
        override fun injectRenleDorApp(app: RenleDorApp) {
        }

        /**
         * Delegates to the private helper and discards the returned receiver.
         */
        override fun injectFocusDeviceAdminReceiver(receiver: FocusDeviceAdminReceiver) {
            injectFocusDeviceAdminReceiver2(receiver)
        }

        /**
         * Delegates to the private helper, which fills the alert repository and settings manager
         * fields.
         */
        override fun injectTamperDetectionReceiver(receiver: TamperDetectionReceiver) {
            injectTamperDetectionReceiver2(receiver)
        }

        /**
         * Each call returns a new builder bound to this singleton. Every retained component built
         * from it therefore shares the same singleton providers.
         */
        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
                ActivityRetainedCBuilder(singletonCImpl)

        /**
         * Each call returns a new service builder bound to this singleton, so all services draw
         * from the same cached objects.
         */
        override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceCBuilder(singletonCImpl)

        /**
         * One provider class serving every singleton binding, with the id choosing what get()
         * builds. Each instance sits inside DoubleCheck, so its get() runs at most once per id
         * unless construction throws. It keeps the component reference rather than copies of
         * dependencies, so it always sees the current provider fields.
         */
        class SwitchingProvider<T>(
            private val singletonCImpl: SingletonCImpl,
            private val id: Int,
        ) : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T = when (id) {
                // Case 0 depends on case 1: the HTTP client is created or reused before the
                // repository is constructed.
                0 -> AiGradingRepository(singletonCImpl.provideHttpClientProvider.get()) as T
                // Case 1 delegates to the network module's factory method with no inputs from this
                // graph.
                1 -> NetworkModule_ProvideHttpClientFactory.provideHttpClient() as T
                // Case 2 needs both Context and the settings manager (case 3). If the settings
                // manager was never requested, this call creates it first.
                2 -> {
                    // Context is fetched from the module on every call and not cached here. Each
                    // case needing Context repeats these two steps.
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                            singletonCImpl.applicationContextModule)
                    // Throws NullPointerException if the module returns null, so no constructor
                    // below ever receives a null Context.
                    Preconditions.checkNotNullFromProvides(context)
                    TamperAlertManager(context, singletonCImpl.settingsManagerProvider.get()) as T
                }
                // Case 3 takes only Context, so it can be built at any point and has no chain
                // beneath it.
                3 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                            singletonCImpl.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    SettingsManager(context) as T
                }
                // Case 4 builds or reuses the SMTP sender (case 5) before constructing the alert
                // repository.
                4 -> AlertRepository(singletonCImpl.gmailSmtpSenderProvider.get()) as T
                5 -> GmailSmtpSender() as T
                // Case 6 resolves the session manager (case 7) first and hands it to the Supabase
                // module's factory. Every repository using the client therefore shares that one
                // session manager, the same one AuthRepository later receives.
                6 ->
                        SupabaseModule_ProvideSupabaseClientFactory.provideSupabaseClient(singletonCImpl.persistentJwtSessionManagerProvider.get())
                        as T
                // Case 7 takes only Context.
                7 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                            singletonCImpl.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    PersistentJwtSessionManager(context) as T
                }
                // Case 8 takes only Context; MainActivity is its only consumer.
                8 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                            singletonCImpl.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    ThemeSettingsManager(context) as T
                }
                // Case 9 reads the DAO (case 10, which opens the database in case 11) and the
                // settings manager. Injecting MainActivity for the first time can therefore open
                // the database.
                9 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                            singletonCImpl.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    DefaultAppsInitializer(context,
                            singletonCImpl.provideRenleDorDaoProvider.get(),
                            singletonCImpl.settingsManagerProvider.get()) as T
                }
                // Case 10 opens or reuses the database through case 11 and asks it for its DAO. It
                // throws if the DAO accessor returns null, so consumers never get a null DAO.
                10 -> {
                    val database = singletonCImpl.provideDatabaseProvider.get()
                    val dao = database.focusShieldDao()
                    Preconditions.checkNotNullFromProvides(dao)
                    dao as T
                }
                // Case 11 opens the database through RenleDorDatabase.getDatabase with the
                // application Context and rejects a null result. DoubleCheck makes this call run
                // once per component.
                11 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                            singletonCImpl.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val database = RenleDorDatabase.getDatabase(context)
                    Preconditions.checkNotNullFromProvides(database)
                    database as T
                }
                // Case 12 resolves the Supabase client (and with it the session manager) before
                // the Context, then builds the user repository from both.
                12 -> {
                    val client = singletonCImpl.provideSupabaseClientProvider.get()
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                            singletonCImpl.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    UserRepository(client, context) as T
                }
                // Cases 13 and 14 each need only the shared Supabase client.
                13 -> AdminRepository(singletonCImpl.provideSupabaseClientProvider.get()) as T
                14 -> RemoteAppRepository(singletonCImpl.provideSupabaseClientProvider.get()) as T
                // Case 15 receives the same session manager instance the Supabase client was built
                // with, because both read case 7's cached value.
                15 -> {
                    val client = singletonCImpl.provideSupabaseClientProvider.get()
                    val manager = singletonCImpl.persistentJwtSessionManagerProvider.get()
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                            singletonCImpl.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    AuthRepository(client, manager, context) as T
                }
                // Case 16 builds the core-package quiz repository from Context alone; it is
                // unrelated to case 23 despite the shared simple name.
                16 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                            singletonCImpl.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    QuizRepository(context) as T
                }
                // Case 17 depends on cases 6, 12 and 18. Case 18 has a higher id, which shows ids
                // do not follow dependency order; lazy lookup makes that irrelevant.
                17 -> LinkRepository(singletonCImpl.provideSupabaseClientProvider.get(),
                        singletonCImpl.userRepositoryProvider.get(),
                        singletonCImpl.notificationRepositoryProvider.get()) as T
                // Cases 18, 19 and 20 each take only the Supabase client.
                18 -> NotificationRepository(singletonCImpl.provideSupabaseClientProvider.get()) as T
                19 -> RemoteWellbeingRepository(singletonCImpl.provideSupabaseClientProvider.get()) as T
                20 -> RemoteRewardRepository(singletonCImpl.provideSupabaseClientProvider.get()) as T
                // Case 21 takes only Context.
                21 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                            singletonCImpl.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    RevenueCatManager(context) as T
                }
                // Case 22 takes only Context.
                22 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                            singletonCImpl.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    RestrictionPermissionManager(context) as T
                }
                // Case 23 builds the student-package quiz repository, spelled out with its full
                // package to keep it apart from the imported core QuizRepository.
                23 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                            singletonCImpl.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    com.renledor.student.data.repository.QuizRepository(context) as T
                }
                // Case 24 resolves cases 25 to 28 in argument order. Each engine is its own
                // singleton, so the orchestrator and any other holder of an engine would share the
                // same object.
                24 -> FocusAIOrchestrator(singletonCImpl.spacedRepetitionAlgorithmProvider.get(),
                        singletonCImpl.adaptiveMasteryEngineProvider.get(),
                        singletonCImpl.cognitiveLoadPredictorProvider.get(),
                        singletonCImpl.distractionPredictionEngineProvider.get()) as T
                // Cases 25 to 28 take no arguments and have no dependencies in this graph.
                25 -> SpacedRepetitionAlgorithm() as T
                26 -> AdaptiveMasteryEngine() as T
                27 -> CognitiveLoadPredictor() as T
                28 -> DistractionPredictionEngine() as T
                // Case 29 reads only the DAO, so its first creation may open the database.
                29 -> CurfewManager(singletonCImpl.provideRenleDorDaoProvider.get()) as T
                // Case 30 combines Context with the shared DAO.
                30 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                            singletonCImpl.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    AppCategorizer(context, singletonCImpl.provideRenleDorDaoProvider.get()) as T
                }
                // Case 31 combines Context, the DAO and the settings manager;
                // StudentAppSelectionViewModel is its only consumer.
                31 -> {
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                            singletonCImpl.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    DynamicAppReshuffleEngine(context,
                            singletonCImpl.provideRenleDorDaoProvider.get(),
                            singletonCImpl.settingsManagerProvider.get()) as T
                }
                else -> throw AssertionError(id)
            }
        }
    }

    /**
     * Component created for each service instance. It caches nothing itself: every value it
     * injects comes from the singleton's providers, so all services share one DAO, settings
     * manager and so on.
     */
    class ServiceCImpl(
        private val singletonCImpl: SingletonCImpl,
        service: Service,
    ) : RenleDorApp_HiltComponents.ServiceC() {

        /**
         * Self reference kept alongside the parent link.
         */
        private val serviceCImpl: ServiceCImpl = this

        /**
         * Fills the overlay service's settings manager and DAO fields. The DAO fetch may open the
         * database if nothing else has done so yet.
         */
        @CanIgnoreReturnValue
        private fun injectDynamicIslandOverlayService2(
            instance: DynamicIslandOverlayService,
        ): DynamicIslandOverlayService {
            DynamicIslandOverlayService_MembersInjector.injectSettingsManager(instance,
                    singletonCImpl.settingsManagerProvider.get())
            DynamicIslandOverlayService_MembersInjector.injectDao(instance,
                    singletonCImpl.provideRenleDorDaoProvider.get())
            return instance
        }

        /**
         * Fills three fields of the messaging service. Fetching the user repository may create the
         * Supabase client and session manager on first use.
         */
        @CanIgnoreReturnValue
        private fun injectFocusFirebaseMessagingService2(
            instance: FocusFirebaseMessagingService,
        ): FocusFirebaseMessagingService {
            FocusFirebaseMessagingService_MembersInjector.injectUserRepository(instance,
                    singletonCImpl.userRepositoryProvider.get())
            FocusFirebaseMessagingService_MembersInjector.injectDao(instance,
                    singletonCImpl.provideRenleDorDaoProvider.get())
            FocusFirebaseMessagingService_MembersInjector.injectSettingsManager(instance,
                    singletonCImpl.settingsManagerProvider.get())
            return instance
        }

        /**
         * Fills seven fields, each from a singleton provider, so their order has no effect on the
         * result. Example: if this is the first request in the process, injectDao opens the
         * database (case 11) and builds the DAO (case 10); the later curfew manager fetch (case
         * 29) then reuses that cached DAO.
         */
        @CanIgnoreReturnValue
        private fun injectFocusForegroundService2(
            instance: FocusForegroundService,
        ): FocusForegroundService {
            FocusForegroundService_MembersInjector.injectDao(instance,
                    singletonCImpl.provideRenleDorDaoProvider.get())
            FocusForegroundService_MembersInjector.injectAlertRepository(instance,
                    singletonCImpl.alertRepositoryProvider.get())
            FocusForegroundService_MembersInjector.injectSupabaseClient(instance,
                    singletonCImpl.provideSupabaseClientProvider.get())
            FocusForegroundService_MembersInjector.injectRemoteAppRepository(instance,
                    singletonCImpl.remoteAppRepositoryProvider.get())
            FocusForegroundService_MembersInjector.injectUserRepository(instance,
                    singletonCImpl.userRepositoryProvider.get())
            FocusForegroundService_MembersInjector.injectCurfewManager(instance,
                    singletonCImpl.curfewManagerProvider.get())
            FocusForegroundService_MembersInjector.injectSettingsManager(instance,
                    singletonCImpl.settingsManagerProvider.get())
            return instance
        }

        /**
         * Fills the DAO field only.
         */
        @CanIgnoreReturnValue
        private fun injectMicroBreakOverlayService2(
            instance: MicroBreakOverlayService,
        ): MicroBreakOverlayService {
            MicroBreakOverlayService_MembersInjector.injectDao(instance,
                    singletonCImpl.provideRenleDorDaoProvider.get())
            return instance
        }

        /**
         * Each public inject method forwards to its private helper and discards the returned
         * service.
         */
        override fun injectDynamicIslandOverlayService(service: DynamicIslandOverlayService) {
            injectDynamicIslandOverlayService2(service)
        }

        override fun injectFocusFirebaseMessagingService(service: FocusFirebaseMessagingService) {
            injectFocusFirebaseMessagingService2(service)
        }

        override fun injectFocusForegroundService(service: FocusForegroundService) {
            injectFocusForegroundService2(service)
        }

        override fun injectMicroBreakOverlayService(service: MicroBreakOverlayService) {
            injectMicroBreakOverlayService2(service)
        }
    }

    /**
     * Component one level below the singleton. Activity components are built from it, and
     * ViewModel builders receive it too. It holds one cached provider of its own, for the retained
     * lifecycle.
     */
    class ActivityRetainedCImpl(
        private val singletonCImpl: SingletonCImpl,
        holder: SavedStateHandleHolder,
    ) : RenleDorApp_HiltComponents.ActivityRetainedC() {

        /**
         * Self reference passed to the activity builder and SwitchingProvider.
         */
        private val activityRetainedCImpl: ActivityRetainedCImpl = this

        /**
         * Assigned in init; DoubleCheck makes it yield one lifecycle object per retained
         * component.
         */
        private lateinit var provideActivityRetainedLifecycleProvider:
                Provider<ActivityRetainedLifecycle>

        /**
         * Assigns the provider during construction, so getActivityRetainedLifecycle() is safe
         * right after build().
         */
        init {
            initialize(holder)
        }

        private fun initialize(holder: SavedStateHandleHolder) {
            // Wrapped in DoubleCheck, so repeated calls on one retained component return the same
            // RetainedLifecycleImpl, while a new retained component gets a new one.
            this.provideActivityRetainedLifecycleProvider =
                DoubleCheck.provider(
                    SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl,
                            activityRetainedCImpl, 0)
                )
        }

        /**
         * Returns the cached lifecycle; the first call creates it.
         */
        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
                provideActivityRetainedLifecycleProvider.get()

        /**
         * New builder per call, carrying this retained component, so activities built under it
         * share its lifecycle and ViewModel builder parent.
         */
        override fun activityComponentBuilder(): ActivityComponentBuilder = ActivityCBuilder(singletonCImpl,
                activityRetainedCImpl)

        /**
         * Provider with a single case; any other id fails with AssertionError.
         */
        class SwitchingProvider<T>(
            private val singletonCImpl: SingletonCImpl,
            private val activityRetainedCImpl: ActivityRetainedCImpl,
            private val id: Int,
        ) : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T = when (id) {
                // Builds a plain RetainedLifecycleImpl with no dependencies.
                0 -> RetainedLifecycleImpl() as T
                else -> throw AssertionError(id)
            }
        }
    }

    /**
     * Component built for a ViewModel. It carries that ViewModel's SavedStateHandle and holds
     * unscoped providers for every ViewModel type the app registers. Shared dependencies still
     * come from the singleton.
     */
    class ViewModelCImpl(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val savedStateHandle: SavedStateHandle,
        lifecycle: ViewModelLifecycle,
    ) : RenleDorApp_HiltComponents.ViewModelC() {

        /**
         * Self reference passed to each SwitchingProvider so cases can read savedStateHandle and
         * the OTA helpers.
         */
        private val viewModelCImpl: ViewModelCImpl = this

        /**
         * The ViewModel providers below are not wrapped in DoubleCheck, so each get() constructs a
         * new ViewModel. Reuse across calls is left to whatever store holds the result.
         */
        private lateinit var adminHomeViewModelProvider: Provider<AdminHomeViewModel>

        private lateinit var appSelectionViewModelProvider: Provider<AppSelectionViewModel>

        /**
         * A second AppSelectionViewModel type from the parent settings package; the suffix 2 keeps
         * it apart from the restriction-package one above.
         */
        private lateinit var appSelectionViewModelProvider2:
                Provider<com.renledor.parent.ui.settings.AppSelectionViewModel>

        private lateinit var authViewModelProvider: Provider<AuthViewModel>

        private lateinit var customPracticeSetupViewModelProvider:
                Provider<CustomPracticeSetupViewModel>

        private lateinit var lightningBattleViewModelProvider: Provider<LightningBattleViewModel>

        private lateinit var otaViewModelProvider: Provider<OtaViewModel>

        private lateinit var parentAnalyticsViewModelProvider: Provider<ParentAnalyticsViewModel>

        private lateinit var parentHomeViewModelProvider: Provider<ParentHomeViewModel>

        private lateinit var parentOnboardingViewModelProvider: Provider<ParentOnboardingViewModel>

        private lateinit var parentQuestsViewModelProvider: Provider<ParentQuestsViewModel>

        private lateinit var parentQuickPassViewModelProvider: Provider<ParentQuickPassViewModel>

        private lateinit var parentScheduleViewModelProvider: Provider<ParentScheduleViewModel>

        private lateinit var paywallViewModelProvider: Provider<PaywallViewModel>

        private lateinit var permissionsAlertViewModelProvider:
                Provider<PermissionsAlertViewModel>

        private lateinit var promoCodeManagerViewModelProvider: Provider<PromoCodeManagerViewModel>

        private lateinit var quizViewModelProvider: Provider<QuizViewModel>

        private lateinit var restrictionGateViewModelProvider: Provider<RestrictionGateViewModel>

        private lateinit var rewardBuilderViewModelProvider: Provider<RewardBuilderViewModel>

        private lateinit var settingsViewModelProvider: Provider<SettingsViewModel>

        private lateinit var smartAppCategoriesViewModelProvider:
                Provider<SmartAppCategoriesViewModel>

        private lateinit var studentAppSelectionViewModelProvider:
                Provider<StudentAppSelectionViewModel>

        private lateinit var studentDashboardViewModelProvider:
                Provider<StudentDashboardViewModel>

        private lateinit var studentHomeViewModelProvider: Provider<StudentHomeViewModel>

        private lateinit var studentLeaderboardViewModelProvider:
                Provider<StudentLeaderboardViewModel>

        private lateinit var studentOnboardingViewModelProvider:
                Provider<StudentOnboardingViewModel>

        private lateinit var studentProgressViewModelProvider: Provider<StudentProgressViewModel>

        private lateinit var studentRewardsViewModelProvider: Provider<StudentRewardsViewModel>

        private lateinit var studentStudyViewModelProvider: Provider<StudentStudyViewModel>

        private lateinit var systemLogsViewModelProvider: Provider<SystemLogsViewModel>

        private lateinit var teacherAnalyticsViewModelProvider: Provider<TeacherAnalyticsViewModel>

        private lateinit var teacherHomeViewModelProvider: Provider<TeacherHomeViewModel>

        private lateinit var userManagementViewModelProvider: Provider<UserManagementViewModel>

        /**
         * Assigns all ViewModel providers before the component is used, so the map returned by
         * getHiltViewModelMap never holds unassigned fields.
         */
        init {
            initialize(savedStateHandle, lifecycle)
        }

        /**
         * Pairs each field with a case id, 0 to 32, in the same alphabetical order as the fields.
         * The lifecycle parameter is received but not stored.
         */
        private fun initialize(savedStateHandle: SavedStateHandle,
                lifecycle: ViewModelLifecycle) {
            this.adminHomeViewModelProvider =
                SwitchingProvider<AdminHomeViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 0)
            this.appSelectionViewModelProvider =
                SwitchingProvider<AppSelectionViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 1)
            this.appSelectionViewModelProvider2 =
                SwitchingProvider<com.renledor.parent.ui.settings.AppSelectionViewModel>(singletonCImpl,
                        activityRetainedCImpl, viewModelCImpl, 2)
            this.authViewModelProvider =
                SwitchingProvider<AuthViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 3)
            this.customPracticeSetupViewModelProvider =
                SwitchingProvider<CustomPracticeSetupViewModel>(singletonCImpl,
                        activityRetainedCImpl, viewModelCImpl, 4)
            this.lightningBattleViewModelProvider =
                SwitchingProvider<LightningBattleViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 5)
            this.otaViewModelProvider =
                SwitchingProvider<OtaViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 6)
            this.parentAnalyticsViewModelProvider =
                SwitchingProvider<ParentAnalyticsViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 7)
            this.parentHomeViewModelProvider =
                SwitchingProvider<ParentHomeViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 8)
            this.parentOnboardingViewModelProvider =
                SwitchingProvider<ParentOnboardingViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 9)
            this.parentQuestsViewModelProvider =
                SwitchingProvider<ParentQuestsViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 10)
            this.parentQuickPassViewModelProvider =
                SwitchingProvider<ParentQuickPassViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 11)
            this.parentScheduleViewModelProvider =
                SwitchingProvider<ParentScheduleViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 12)
            this.paywallViewModelProvider =
                SwitchingProvider<PaywallViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 13)
            this.permissionsAlertViewModelProvider =
                SwitchingProvider<PermissionsAlertViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 14)
            this.promoCodeManagerViewModelProvider =
                SwitchingProvider<PromoCodeManagerViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 15)
            this.quizViewModelProvider =
                SwitchingProvider<QuizViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 16)
            this.restrictionGateViewModelProvider =
                SwitchingProvider<RestrictionGateViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 17)
            this.rewardBuilderViewModelProvider =
                SwitchingProvider<RewardBuilderViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 18)
            this.settingsViewModelProvider =
                SwitchingProvider<SettingsViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 19)
            this.smartAppCategoriesViewModelProvider =
                SwitchingProvider<SmartAppCategoriesViewModel>(singletonCImpl,
                        activityRetainedCImpl, viewModelCImpl, 20)
            this.studentAppSelectionViewModelProvider =
                SwitchingProvider<StudentAppSelectionViewModel>(singletonCImpl,
                        activityRetainedCImpl, viewModelCImpl, 21)
            this.studentDashboardViewModelProvider =
                SwitchingProvider<StudentDashboardViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 22)
            this.studentHomeViewModelProvider =
                SwitchingProvider<StudentHomeViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 23)
            this.studentLeaderboardViewModelProvider =
                SwitchingProvider<StudentLeaderboardViewModel>(singletonCImpl,
                        activityRetainedCImpl, viewModelCImpl, 24)
            this.studentOnboardingViewModelProvider =
                SwitchingProvider<StudentOnboardingViewModel>(singletonCImpl,
                        activityRetainedCImpl, viewModelCImpl, 25)
            this.studentProgressViewModelProvider =
                SwitchingProvider<StudentProgressViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 26)
            this.studentRewardsViewModelProvider =
                SwitchingProvider<StudentRewardsViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 27)
            this.studentStudyViewModelProvider =
                SwitchingProvider<StudentStudyViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 28)
            this.systemLogsViewModelProvider =
                SwitchingProvider<SystemLogsViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 29)
            this.teacherAnalyticsViewModelProvider =
                SwitchingProvider<TeacherAnalyticsViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 30)
            this.teacherHomeViewModelProvider =
                SwitchingProvider<TeacherHomeViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 31)
            this.userManagementViewModelProvider =
                SwitchingProvider<UserManagementViewModel>(singletonCImpl, activityRetainedCImpl,
                        viewModelCImpl, 32)
        }

        /**
         * Builds a new OTA update manager on every call; it is used only by case 6, so each
         * OtaViewModel gets its own manager over the shared Supabase client.
         */
        private fun otaUpdateManager(): OtaUpdateManager {
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                    singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            return OtaUpdateManager(context, singletonCImpl.provideSupabaseClientProvider.get())
        }

        /**
         * Like the manager, a new repository per call over the shared Supabase client, and used
         * only by case 6.
         */
        private fun otaUpdateRepository(): OtaUpdateRepository =
                OtaUpdateRepository(singletonCImpl.provideSupabaseClientProvider.get())

        // Keys are class names resolved lazily by LazyClassKeyMap.
        @Suppress("UNCHECKED_CAST")
        override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
            // Each key is one of the name strings from LazyClassKeyProvider. buildOrThrow rejects
            // duplicate keys, so every ViewModel class must appear exactly once.
            val builder = ImmutableMap.builder<String, Any>()
            builder.put(LazyClassKeyProvider.com_renledor_admin_ui_home_AdminHomeViewModel, adminHomeViewModelProvider)
            // The two AppSelectionViewModel entries share a simple name, but their keys differ by
            // package, so they do not collide in buildOrThrow.
            builder.put(LazyClassKeyProvider.com_renledor_parent_ui_restriction_AppSelectionViewModel,
                    appSelectionViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_parent_ui_settings_AppSelectionViewModel,
                    appSelectionViewModelProvider2)
            builder.put(LazyClassKeyProvider.com_renledor_auth_ui_AuthViewModel, authViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_study_CustomPracticeSetupViewModel,
                    customPracticeSetupViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_battle_LightningBattleViewModel,
                    lightningBattleViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_app_ota_OtaViewModel, otaViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_parent_ui_analytics_ParentAnalyticsViewModel,
                    parentAnalyticsViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_parent_ui_home_ParentHomeViewModel,
                    parentHomeViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_parent_ui_onboarding_ParentOnboardingViewModel,
                    parentOnboardingViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_parent_ui_reward_ParentQuestsViewModel,
                    parentQuestsViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_parent_ui_requests_ParentQuickPassViewModel,
                    parentQuickPassViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_parent_ui_schedule_ParentScheduleViewModel,
                    parentScheduleViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_billing_ui_PaywallViewModel, paywallViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_app_permissions_PermissionsAlertViewModel,
                    permissionsAlertViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_admin_ui_promos_PromoCodeManagerViewModel,
                    promoCodeManagerViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_study_QuizViewModel, quizViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_restriction_gate_RestrictionGateViewModel,
                    restrictionGateViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_parent_ui_reward_RewardBuilderViewModel,
                    rewardBuilderViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_settings_ui_SettingsViewModel, settingsViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_restriction_ui_SmartAppCategoriesViewModel,
                    smartAppCategoriesViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_settings_StudentAppSelectionViewModel,
                    studentAppSelectionViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_navigation_StudentDashboardViewModel,
                    studentDashboardViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_home_StudentHomeViewModel,
                    studentHomeViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_leaderboard_StudentLeaderboardViewModel,
                    studentLeaderboardViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_onboarding_StudentOnboardingViewModel,
                    studentOnboardingViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_progress_StudentProgressViewModel,
                    studentProgressViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_rewards_StudentRewardsViewModel,
                    studentRewardsViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_study_StudentStudyViewModel,
                    studentStudyViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_admin_ui_logs_SystemLogsViewModel,
                    systemLogsViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_teacher_ui_analytics_TeacherAnalyticsViewModel,
                    teacherAnalyticsViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_teacher_ui_home_TeacherHomeViewModel,
                    teacherHomeViewModelProvider)
            builder.put(LazyClassKeyProvider.com_renledor_admin_ui_users_UserManagementViewModel,
                    userManagementViewModelProvider)
            // Throws IllegalArgumentException if any key was added twice.
            val map = builder.buildOrThrow()
            // The underlying map is keyed by String, so the cast is unchecked. Lookups with a
            // ViewModel Class are matched by name, and the stored values are the providers
            // assigned in initialize.
            return LazyClassKeyMap.of(map) as Map<Class<*>, javax.inject.Provider<ViewModel>>
        }

        /**
         * Empty: no ViewModel here is built through an assisted factory, so every ViewModel is
         * served by the map above.
         */
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()

        /**
         * Provider for ViewModel types. It holds all three enclosing components, so a case can
         * read singletons, this component's savedStateHandle and its OTA helper methods.
         */
        class SwitchingProvider<T>(
            private val singletonCImpl: SingletonCImpl,
            private val activityRetainedCImpl: ActivityRetainedCImpl,
            private val viewModelCImpl: ViewModelCImpl,
            private val id: Int,
        ) : Provider<T> {
            // Each case builds a fresh ViewModel; arguments must follow the constructor's
            // parameter order. An id outside 0 to 32 fails with AssertionError.
            @Suppress("UNCHECKED_CAST")
            override fun get(): T = when (id) {
                // Case 0 combines the user and admin repositories.
                0 -> AdminHomeViewModel(singletonCImpl.userRepositoryProvider.get(),
                        singletonCImpl.adminRepositoryProvider.get()) as T
                // Case 1 is the restriction-package AppSelectionViewModel and takes no
                // SavedStateHandle, unlike case 2.
                1 -> AppSelectionViewModel(singletonCImpl.remoteAppRepositoryProvider.get(),
                        singletonCImpl.userRepositoryProvider.get()) as T
                // Case 2 receives this component's SavedStateHandle first, so the handle it sees
                // belongs to the ViewModel being created.
                2 ->
                        com.renledor.parent.ui.settings.AppSelectionViewModel(viewModelCImpl.savedStateHandle,
                        singletonCImpl.remoteAppRepositoryProvider.get(),
                        singletonCImpl.userRepositoryProvider.get()) as T
                // Case 3 takes the auth repository, user repository and settings manager.
                3 -> AuthViewModel(singletonCImpl.authRepositoryProvider.get(),
                        singletonCImpl.userRepositoryProvider.get(),
                        singletonCImpl.settingsManagerProvider.get()) as T
                // Case 4 uses the core quiz repository (case 16 of the singleton), not the
                // student-package one.
                4 -> CustomPracticeSetupViewModel(singletonCImpl.quizRepositoryProvider.get(),
                        singletonCImpl.settingsManagerProvider.get(),
                        singletonCImpl.userRepositoryProvider.get()) as T
                // Case 5 also uses the core quiz repository, along with the settings manager and
                // DAO.
                5 -> LightningBattleViewModel(singletonCImpl.quizRepositoryProvider.get(),
                        singletonCImpl.settingsManagerProvider.get(),
                        singletonCImpl.provideRenleDorDaoProvider.get()) as T
                // Case 6 is the only case that builds dependencies locally: a new OTA repository
                // and manager each time, plus Context, which is null-checked before the ViewModel
                // is constructed.
                6 -> {
                    val repository = viewModelCImpl.otaUpdateRepository()
                    val manager = viewModelCImpl.otaUpdateManager()
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                            singletonCImpl.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    OtaViewModel(repository, manager, context) as T
                }
                // Case 7 takes the link, user and wellbeing repositories and the DAO.
                7 -> ParentAnalyticsViewModel(singletonCImpl.linkRepositoryProvider.get(),
                        singletonCImpl.userRepositoryProvider.get(),
                        singletonCImpl.remoteWellbeingRepositoryProvider.get(),
                        singletonCImpl.provideRenleDorDaoProvider.get()) as T
                // Case 8 has the widest set of inputs, nine singletons, including both the alert
                // and remote reward repositories.
                8 -> ParentHomeViewModel(singletonCImpl.linkRepositoryProvider.get(),
                        singletonCImpl.userRepositoryProvider.get(),
                        singletonCImpl.remoteWellbeingRepositoryProvider.get(),
                        singletonCImpl.remoteRewardRepositoryProvider.get(),
                        singletonCImpl.notificationRepositoryProvider.get(),
                        singletonCImpl.settingsManagerProvider.get(),
                        singletonCImpl.alertRepositoryProvider.get(),
                        singletonCImpl.remoteAppRepositoryProvider.get(),
                        singletonCImpl.provideRenleDorDaoProvider.get()) as T
                // Case 9 needs only the settings manager.
                9 -> ParentOnboardingViewModel(singletonCImpl.settingsManagerProvider.get()) as T
                // Cases 10 to 12 each take only the DAO, so creating any of them may open the
                // database.
                10 -> ParentQuestsViewModel(singletonCImpl.provideRenleDorDaoProvider.get())
                        as T
                11 -> ParentQuickPassViewModel(singletonCImpl.provideRenleDorDaoProvider.get())
                        as T
                12 -> ParentScheduleViewModel(singletonCImpl.provideRenleDorDaoProvider.get())
                        as T
                // Case 13 pairs the user repository with the billing manager, its only consumer.
                13 -> PaywallViewModel(singletonCImpl.userRepositoryProvider.get(),
                        singletonCImpl.revenueCatManagerProvider.get()) as T
                // Case 14 receives the Supabase client directly in addition to the repositories
                // built on top of it.
                14 -> PermissionsAlertViewModel(singletonCImpl.userRepositoryProvider.get(),
                        singletonCImpl.authRepositoryProvider.get(),
                        singletonCImpl.restrictionPermissionManagerProvider.get(),
                        singletonCImpl.provideSupabaseClientProvider.get(),
                        singletonCImpl.settingsManagerProvider.get()) as T
                // Case 15 needs only the admin repository.
                15 -> PromoCodeManagerViewModel(singletonCImpl.adminRepositoryProvider.get()) as T
                // Case 16 receives both quiz repositories, the student-package one first and then
                // the core one, and ends with this component's SavedStateHandle.
                16 -> QuizViewModel(singletonCImpl.studentQuizRepositoryProvider.get(),
                        singletonCImpl.quizRepositoryProvider.get(),
                        singletonCImpl.settingsManagerProvider.get(),
                        singletonCImpl.provideRenleDorDaoProvider.get(),
                        singletonCImpl.userRepositoryProvider.get(),
                        singletonCImpl.notificationRepositoryProvider.get(),
                        singletonCImpl.focusAIOrchestratorProvider.get(), viewModelCImpl.savedStateHandle) as T
                // Case 17 is one of the two consumers of the AI grading repository and of the
                // curfew manager.
                17 -> RestrictionGateViewModel(singletonCImpl.provideRenleDorDaoProvider.get(),
                        singletonCImpl.quizRepositoryProvider.get(),
                        singletonCImpl.settingsManagerProvider.get(),
                        singletonCImpl.aiGradingRepositoryProvider.get(),
                        singletonCImpl.curfewManagerProvider.get()) as T
                // Case 18 takes the remote reward and user repositories.
                18 -> RewardBuilderViewModel(singletonCImpl.remoteRewardRepositoryProvider.get(),
                        singletonCImpl.userRepositoryProvider.get()) as T
                // Case 19 receives the database object itself as its third argument, not only the
                // DAO derived from it.
                19 -> SettingsViewModel(singletonCImpl.authRepositoryProvider.get(),
                        singletonCImpl.userRepositoryProvider.get(), singletonCImpl.provideDatabaseProvider.get(),
                        singletonCImpl.notificationRepositoryProvider.get(),
                        singletonCImpl.settingsManagerProvider.get(),
                        singletonCImpl.alertRepositoryProvider.get(),
                        singletonCImpl.linkRepositoryProvider.get(),
                        singletonCImpl.remoteAppRepositoryProvider.get()) as T
                // Case 20 is the only consumer of the app categorizer.
                20 -> SmartAppCategoriesViewModel(singletonCImpl.appCategorizerProvider.get(),
                        singletonCImpl.provideRenleDorDaoProvider.get()) as T
                // Case 21 resolves its singletons into locals, then Context, in the same order the
                // constructor takes them.
                21 -> {
                    val dao = singletonCImpl.provideRenleDorDaoProvider.get()
                    val manager = singletonCImpl.settingsManagerProvider.get()
                    val engine = singletonCImpl.dynamicAppReshuffleEngineProvider.get()
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                            singletonCImpl.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    StudentAppSelectionViewModel(dao, manager, engine, context) as T
                }
                // Case 22, like case 19, receives the database object directly.
                22 -> StudentDashboardViewModel(singletonCImpl.settingsManagerProvider.get(),
                        singletonCImpl.userRepositoryProvider.get(),
                        singletonCImpl.linkRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get(),
                        singletonCImpl.provideDatabaseProvider.get()) as T
                // Case 23 fetches nine singletons into locals before Context. Among them, the
                // orchestrator's first fetch also creates its four engines.
                23 -> {
                    val userRepository = singletonCImpl.userRepositoryProvider.get()
                    val settingsManager = singletonCImpl.settingsManagerProvider.get()
                    val linkRepository = singletonCImpl.linkRepositoryProvider.get()
                    val remoteAppRepository = singletonCImpl.remoteAppRepositoryProvider.get()
                    val remoteWellbeingRepository = singletonCImpl.remoteWellbeingRepositoryProvider.get()
                    val dao = singletonCImpl.provideRenleDorDaoProvider.get()
                    val permissionManager = singletonCImpl.restrictionPermissionManagerProvider.get()
                    val quizRepository = singletonCImpl.quizRepositoryProvider.get()
                    val orchestrator = singletonCImpl.focusAIOrchestratorProvider.get()
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                            singletonCImpl.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    StudentHomeViewModel(userRepository, settingsManager, linkRepository,
                            remoteAppRepository, remoteWellbeingRepository, dao, permissionManager,
                            quizRepository, orchestrator, context) as T
                }
                // Case 24 takes the DAO and the settings manager.
                24 -> StudentLeaderboardViewModel(singletonCImpl.provideRenleDorDaoProvider.get(),
                        singletonCImpl.settingsManagerProvider.get()) as T
                // Case 25 takes the settings manager and the user and link repositories.
                25 -> StudentOnboardingViewModel(singletonCImpl.settingsManagerProvider.get(),
                        singletonCImpl.userRepositoryProvider.get(), singletonCImpl.linkRepositoryProvider.get()) as T
                // Case 26 takes the settings manager and a null-checked Context.
                26 -> {
                    val manager = singletonCImpl.settingsManagerProvider.get()
                    val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(
                            singletonCImpl.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    StudentProgressViewModel(manager, context) as T
                }
                // Case 27 takes the settings manager, DAO and user repository.
                27 -> StudentRewardsViewModel(singletonCImpl.settingsManagerProvider.get(),
                        singletonCImpl.provideRenleDorDaoProvider.get(),
                        singletonCImpl.userRepositoryProvider.get()) as T
                // Case 28 is the other consumer of the AI grading repository, paired with the core
                // quiz repository.
                28 -> StudentStudyViewModel(singletonCImpl.quizRepositoryProvider.get(),
                        singletonCImpl.settingsManagerProvider.get(),
                        singletonCImpl.aiGradingRepositoryProvider.get()) as T
                // Case 29 needs only the admin repository.
                29 -> SystemLogsViewModel(singletonCImpl.adminRepositoryProvider.get()) as T
                // Cases 30 and 31 take the same three repositories in the same order.
                30 -> TeacherAnalyticsViewModel(singletonCImpl.linkRepositoryProvider.get(),
                        singletonCImpl.userRepositoryProvider.get(),
                        singletonCImpl.remoteWellbeingRepositoryProvider.get()) as T
                31 -> TeacherHomeViewModel(singletonCImpl.linkRepositoryProvider.get(),
                        singletonCImpl.userRepositoryProvider.get(),
                        singletonCImpl.remoteWellbeingRepositoryProvider.get()) as T
                // Case 32 needs only the admin repository.
                32 -> UserManagementViewModel(singletonCImpl.adminRepositoryProvider.get()) as T
                else -> throw AssertionError(id)
            }
        }

        /**
         * Holds the class-name strings used as map keys. IdentifierNameString marks them as class
         * identifiers for shrinking tools, so the strings can follow renamed classes. The private
         * constructor means no instance is ever made.
         */
        @IdentifierNameString
        class LazyClassKeyProvider private constructor() {

            /**
             * Each constant's value is the fully qualified name of the ViewModel class its field
             * name spells out; a mismatch would make map lookups for that class miss.
             */
            companion object {
                @JvmField
                internal var com_renledor_admin_ui_home_AdminHomeViewModel = "com.renledor.admin.ui.home.AdminHomeViewModel"

                @JvmField
                internal var com_renledor_admin_ui_logs_SystemLogsViewModel = "com.renledor.admin.ui.logs.SystemLogsViewModel"

                @JvmField
                internal var com_renledor_admin_ui_promos_PromoCodeManagerViewModel = "com.renledor.admin.ui.promos.PromoCodeManagerViewModel"

                @JvmField
                internal var com_renledor_admin_ui_users_UserManagementViewModel = "com.renledor.admin.ui.users.UserManagementViewModel"

                @JvmField
                internal var com_renledor_app_ota_OtaViewModel = "com.renledor.app.ota.OtaViewModel"

                @JvmField
                internal var com_renledor_app_permissions_PermissionsAlertViewModel = "com.renledor.app.permissions.PermissionsAlertViewModel"

                @JvmField
                internal var com_renledor_auth_ui_AuthViewModel = "com.renledor.auth.ui.AuthViewModel"

                @JvmField
                internal var com_renledor_billing_ui_PaywallViewModel = "com.renledor.billing.ui.PaywallViewModel"

                @JvmField
                internal var com_renledor_parent_ui_analytics_ParentAnalyticsViewModel = "com.renledor.parent.ui.analytics.ParentAnalyticsViewModel"

                @JvmField
                internal var com_renledor_parent_ui_home_ParentHomeViewModel = "com.renledor.parent.ui.home.ParentHomeViewModel"

                @JvmField
                internal var com_renledor_parent_ui_onboarding_ParentOnboardingViewModel = "com.renledor.parent.ui.onboarding.ParentOnboardingViewModel"

                @JvmField
                internal var com_renledor_parent_ui_requests_ParentQuickPassViewModel = "com.renledor.parent.ui.requests.ParentQuickPassViewModel"

                @JvmField
                internal var com_renledor_parent_ui_restriction_AppSelectionViewModel = "com.renledor.parent.ui.restriction.AppSelectionViewModel"

                @JvmField
                internal var com_renledor_parent_ui_reward_ParentQuestsViewModel = "com.renledor.parent.ui.reward.ParentQuestsViewModel"

                @JvmField
                internal var com_renledor_parent_ui_reward_RewardBuilderViewModel = "com.renledor.parent.ui.reward.RewardBuilderViewModel"

                @JvmField
                internal var com_renledor_parent_ui_schedule_ParentScheduleViewModel = "com.renledor.parent.ui.schedule.ParentScheduleViewModel"

                /**
                 * Distinguishes the parent-settings AppSelectionViewModel from the
                 * restriction-package one in the entry above by package alone.
                 */
                @JvmField
                internal var com_renledor_parent_ui_settings_AppSelectionViewModel = "com.renledor.parent.ui.settings.AppSelectionViewModel"

                @JvmField
                internal var com_renledor_restriction_gate_RestrictionGateViewModel = "com.renledor.restriction.gate.RestrictionGateViewModel"

                @JvmField
                internal var com_renledor_restriction_ui_SmartAppCategoriesViewModel = "com.renledor.restriction.ui.SmartAppCategoriesViewModel"

                @JvmField
                internal var com_renledor_settings_ui_SettingsViewModel = "com.renledor.settings.ui.SettingsViewModel"

                @JvmField
                internal var com_renledor_student_ui_battle_LightningBattleViewModel = "com.renledor.student.ui.battle.LightningBattleViewModel"

                @JvmField
                internal var com_renledor_student_ui_home_StudentHomeViewModel = "com.renledor.student.ui.home.StudentHomeViewModel"

                @JvmField
                internal var com_renledor_student_ui_leaderboard_StudentLeaderboardViewModel = "com.renledor.student.ui.leaderboard.StudentLeaderboardViewModel"

                @JvmField
                internal var com_renledor_student_ui_navigation_StudentDashboardViewModel = "com.renledor.student.ui.navigation.StudentDashboardViewModel"

                @JvmField
                internal var com_renledor_student_ui_onboarding_StudentOnboardingViewModel = "com.renledor.student.ui.onboarding.StudentOnboardingViewModel"

                @JvmField
                internal var com_renledor_student_ui_progress_StudentProgressViewModel = "com.renledor.student.ui.progress.StudentProgressViewModel"

                @JvmField
                internal var com_renledor_student_ui_rewards_StudentRewardsViewModel = "com.renledor.student.ui.rewards.StudentRewardsViewModel"

                @JvmField
                internal var com_renledor_student_ui_settings_StudentAppSelectionViewModel = "com.renledor.student.ui.settings.StudentAppSelectionViewModel"

                @JvmField
                internal var com_renledor_student_ui_study_CustomPracticeSetupViewModel = "com.renledor.student.ui.study.CustomPracticeSetupViewModel"

                @JvmField
                internal var com_renledor_student_ui_study_QuizViewModel = "com.renledor.student.ui.study.QuizViewModel"

                @JvmField
                internal var com_renledor_student_ui_study_StudentStudyViewModel = "com.renledor.student.ui.study.StudentStudyViewModel"

                @JvmField
                internal var com_renledor_teacher_ui_analytics_TeacherAnalyticsViewModel = "com.renledor.teacher.ui.analytics.TeacherAnalyticsViewModel"

                @JvmField
                internal var com_renledor_teacher_ui_home_TeacherHomeViewModel = "com.renledor.teacher.ui.home.TeacherHomeViewModel"
            }

            /**
             * KeepFieldType ties each field's declared type to the name strings above, so the
             * named classes are kept under shrinking. These fields are never assigned or read.
             */
            @KeepFieldType
            internal lateinit var com_renledor_admin_ui_home_AdminHomeViewModel2: AdminHomeViewModel

            @KeepFieldType
            internal lateinit var com_renledor_admin_ui_logs_SystemLogsViewModel2: SystemLogsViewModel

            @KeepFieldType
            internal lateinit var com_renledor_admin_ui_promos_PromoCodeManagerViewModel2:
                    PromoCodeManagerViewModel

            @KeepFieldType
            internal lateinit var com_renledor_admin_ui_users_UserManagementViewModel2: UserManagementViewModel

            @KeepFieldType
            internal lateinit var com_renledor_app_ota_OtaViewModel2: OtaViewModel

            @KeepFieldType
            internal lateinit var com_renledor_app_permissions_PermissionsAlertViewModel2:
                    PermissionsAlertViewModel

            @KeepFieldType
            internal lateinit var com_renledor_auth_ui_AuthViewModel2: AuthViewModel

            @KeepFieldType
            internal lateinit var com_renledor_billing_ui_PaywallViewModel2: PaywallViewModel

            @KeepFieldType
            internal lateinit var com_renledor_parent_ui_analytics_ParentAnalyticsViewModel2:
                    ParentAnalyticsViewModel

            @KeepFieldType
            internal lateinit var com_renledor_parent_ui_home_ParentHomeViewModel2: ParentHomeViewModel

            @KeepFieldType
            internal lateinit var com_renledor_parent_ui_onboarding_ParentOnboardingViewModel2:
                    ParentOnboardingViewModel

            @KeepFieldType
            internal lateinit var com_renledor_parent_ui_requests_ParentQuickPassViewModel2:
                    ParentQuickPassViewModel

            @KeepFieldType
            internal lateinit var com_renledor_parent_ui_restriction_AppSelectionViewModel2: AppSelectionViewModel

            @KeepFieldType
            internal lateinit var com_renledor_parent_ui_reward_ParentQuestsViewModel2: ParentQuestsViewModel

            @KeepFieldType
            internal lateinit var com_renledor_parent_ui_reward_RewardBuilderViewModel2: RewardBuilderViewModel

            @KeepFieldType
            internal lateinit var com_renledor_parent_ui_schedule_ParentScheduleViewModel2: ParentScheduleViewModel

            /**
             * Fully qualified type for the same reason as its name string: two ViewModel classes
             * share the simple name AppSelectionViewModel.
             */
            @KeepFieldType
            internal lateinit var com_renledor_parent_ui_settings_AppSelectionViewModel2:
                    com.renledor.parent.ui.settings.AppSelectionViewModel

            @KeepFieldType
            internal lateinit var com_renledor_restriction_gate_RestrictionGateViewModel2:
                    RestrictionGateViewModel

            @KeepFieldType
            internal lateinit var com_renledor_restriction_ui_SmartAppCategoriesViewModel2:
                    SmartAppCategoriesViewModel

            @KeepFieldType
            internal lateinit var com_renledor_settings_ui_SettingsViewModel2: SettingsViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_battle_LightningBattleViewModel2: LightningBattleViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_home_StudentHomeViewModel2: StudentHomeViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_leaderboard_StudentLeaderboardViewModel2:
                    StudentLeaderboardViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_navigation_StudentDashboardViewModel2: StudentDashboardViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_onboarding_StudentOnboardingViewModel2:
                    StudentOnboardingViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_progress_StudentProgressViewModel2:
                    StudentProgressViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_rewards_StudentRewardsViewModel2:
                    StudentRewardsViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_settings_StudentAppSelectionViewModel2:
                    StudentAppSelectionViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_study_CustomPracticeSetupViewModel2: CustomPracticeSetupViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_study_QuizViewModel2: QuizViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_study_StudentStudyViewModel2: StudentStudyViewModel

            @KeepFieldType
            internal lateinit var com_renledor_teacher_ui_analytics_TeacherAnalyticsViewModel2:
                    TeacherAnalyticsViewModel

            @KeepFieldType
            internal lateinit var com_renledor_teacher_ui_home_TeacherHomeViewModel2: TeacherHomeViewModel
        }
    }

    /**
     * Component built for each activity. It injects MainActivity's fields, gives fragments and
     * views their builders, and supplies the ViewModel key set and factory that decide which
     * ViewModels are created through this graph.
     */
    class ActivityCImpl(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        activity: Activity,
    ) : RenleDorApp_HiltComponents.ActivityC() {

        /**
         * Self reference passed to fragment and view builders.
         */
        private val activityCImpl: ActivityCImpl = this

        /**
         * Fills four MainActivity fields from singletons. The default apps initializer fetch can
         * open the database on first use, through cases 9, 10 and 11.
         */
        @CanIgnoreReturnValue
        private fun injectMainActivity2(instance: MainActivity): MainActivity {
            MainActivity_MembersInjector.injectSupabaseClient(instance,
                    singletonCImpl.provideSupabaseClientProvider.get())
            MainActivity_MembersInjector.injectThemeSettingsManager(instance,
                    singletonCImpl.themeSettingsManagerProvider.get())
            MainActivity_MembersInjector.injectDefaultAppsInitializer(instance,
                    singletonCImpl.defaultAppsInitializerProvider.get())
            MainActivity_MembersInjector.injectSettingsManager(instance,
                    singletonCImpl.settingsManagerProvider.get())
            return instance
        }

        /**
         * New builder per call, carrying this activity and its retained parent.
         */
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = FragmentCBuilder(singletonCImpl,
                activityRetainedCImpl, activityCImpl)

        /**
         * New builder per call, for views attached directly to this activity.
         */
        override fun viewComponentBuilder(): ViewComponentBuilder = ViewCBuilder(singletonCImpl,
                activityRetainedCImpl, activityCImpl)

        /**
         * Forwards to the private helper and discards the returned activity.
         */
        override fun injectMainActivity(activity: MainActivity) {
            injectMainActivity2(activity)
        }

        /**
         * Injects nothing into RestrictionGateActivity's fields.
         */
        override fun injectRestrictionGateActivity(activity: RestrictionGateActivity) {
        }

        /**
         * Builds the set of ViewModel class names this graph handles, using the same 33 names as
         * ViewModelCImpl's provider map. Most entries map to the literal true, but four take their
         * value from that class's key module.
         */
        @Suppress("UNCHECKED_CAST")
        override fun getViewModelKeys(): Map<Class<*>, Boolean> {
            val builder = ImmutableMap.builder<String, Any>()
            // One shared value for the entries that need no key module.
            val value = true
            builder.put(LazyClassKeyProvider.com_renledor_admin_ui_home_AdminHomeViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_parent_ui_restriction_AppSelectionViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_parent_ui_settings_AppSelectionViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_auth_ui_AuthViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_study_CustomPracticeSetupViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_battle_LightningBattleViewModel, value)
            // OtaViewModel's value comes from its own key module instead of the shared literal, as
            // do the permissions alert, restriction gate and smart app categories entries below.
            builder.put(LazyClassKeyProvider.com_renledor_app_ota_OtaViewModel,
                    OtaViewModel_HiltModules.KeyModule.provide())
            builder.put(LazyClassKeyProvider.com_renledor_parent_ui_analytics_ParentAnalyticsViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_parent_ui_home_ParentHomeViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_parent_ui_onboarding_ParentOnboardingViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_parent_ui_reward_ParentQuestsViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_parent_ui_requests_ParentQuickPassViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_parent_ui_schedule_ParentScheduleViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_billing_ui_PaywallViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_app_permissions_PermissionsAlertViewModel,
                    PermissionsAlertViewModel_HiltModules.KeyModule.provide())
            builder.put(LazyClassKeyProvider.com_renledor_admin_ui_promos_PromoCodeManagerViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_study_QuizViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_restriction_gate_RestrictionGateViewModel,
                    RestrictionGateViewModel_HiltModules.KeyModule.provide())
            builder.put(LazyClassKeyProvider.com_renledor_parent_ui_reward_RewardBuilderViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_settings_ui_SettingsViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_restriction_ui_SmartAppCategoriesViewModel,
                    SmartAppCategoriesViewModel_HiltModules.KeyModule.provide())
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_settings_StudentAppSelectionViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_navigation_StudentDashboardViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_home_StudentHomeViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_leaderboard_StudentLeaderboardViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_onboarding_StudentOnboardingViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_progress_StudentProgressViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_rewards_StudentRewardsViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_student_ui_study_StudentStudyViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_admin_ui_logs_SystemLogsViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_teacher_ui_analytics_TeacherAnalyticsViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_teacher_ui_home_TeacherHomeViewModel, value)
            builder.put(LazyClassKeyProvider.com_renledor_admin_ui_users_UserManagementViewModel, value)
            // Rejects any name added twice, just as the provider map does.
            val map = builder.buildOrThrow()
            // Underlying keys are strings, so the cast to a Class-keyed map is unchecked; lookups
            // are matched by class name.
            return LazyClassKeyMap.of(map) as Map<Class<*>, Boolean>
        }

        /**
         * New ViewModel builder per call, tied to this activity's retained component, not to the
         * activity itself.
         */
        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = ViewModelCBuilder(singletonCImpl,
                activityRetainedCImpl)

        /**
         * Recomputes the key map and creates a new ViewModel builder on every call, then passes
         * both to the library's factory.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
                DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), ViewModelCBuilder(singletonCImpl,
                activityRetainedCImpl))

        /**
         * A separate copy of the name strings for this component. It holds the same names as
         * ViewModelCImpl's copy, so a renamed ViewModel has to change in both copies and in both
         * maps.
         */
        @IdentifierNameString
        class LazyClassKeyProvider private constructor() {

            // Constant values here repeat the ViewModel component's list exactly and in the same
            // order.
            companion object {
                @JvmField
                internal var com_renledor_admin_ui_home_AdminHomeViewModel = "com.renledor.admin.ui.home.AdminHomeViewModel"

                @JvmField
                internal var com_renledor_admin_ui_logs_SystemLogsViewModel = "com.renledor.admin.ui.logs.SystemLogsViewModel"

                @JvmField
                internal var com_renledor_admin_ui_promos_PromoCodeManagerViewModel = "com.renledor.admin.ui.promos.PromoCodeManagerViewModel"

                @JvmField
                internal var com_renledor_admin_ui_users_UserManagementViewModel = "com.renledor.admin.ui.users.UserManagementViewModel"

                @JvmField
                internal var com_renledor_app_ota_OtaViewModel = "com.renledor.app.ota.OtaViewModel"

                @JvmField
                internal var com_renledor_app_permissions_PermissionsAlertViewModel = "com.renledor.app.permissions.PermissionsAlertViewModel"

                @JvmField
                internal var com_renledor_auth_ui_AuthViewModel = "com.renledor.auth.ui.AuthViewModel"

                @JvmField
                internal var com_renledor_billing_ui_PaywallViewModel = "com.renledor.billing.ui.PaywallViewModel"

                @JvmField
                internal var com_renledor_parent_ui_analytics_ParentAnalyticsViewModel = "com.renledor.parent.ui.analytics.ParentAnalyticsViewModel"

                @JvmField
                internal var com_renledor_parent_ui_home_ParentHomeViewModel = "com.renledor.parent.ui.home.ParentHomeViewModel"

                @JvmField
                internal var com_renledor_parent_ui_onboarding_ParentOnboardingViewModel = "com.renledor.parent.ui.onboarding.ParentOnboardingViewModel"

                @JvmField
                internal var com_renledor_parent_ui_requests_ParentQuickPassViewModel = "com.renledor.parent.ui.requests.ParentQuickPassViewModel"

                @JvmField
                internal var com_renledor_parent_ui_restriction_AppSelectionViewModel = "com.renledor.parent.ui.restriction.AppSelectionViewModel"

                @JvmField
                internal var com_renledor_parent_ui_reward_ParentQuestsViewModel = "com.renledor.parent.ui.reward.ParentQuestsViewModel"

                @JvmField
                internal var com_renledor_parent_ui_reward_RewardBuilderViewModel = "com.renledor.parent.ui.reward.RewardBuilderViewModel"

                @JvmField
                internal var com_renledor_parent_ui_schedule_ParentScheduleViewModel = "com.renledor.parent.ui.schedule.ParentScheduleViewModel"

                @JvmField
                internal var com_renledor_parent_ui_settings_AppSelectionViewModel = "com.renledor.parent.ui.settings.AppSelectionViewModel"

                @JvmField
                internal var com_renledor_restriction_gate_RestrictionGateViewModel = "com.renledor.restriction.gate.RestrictionGateViewModel"

                @JvmField
                internal var com_renledor_restriction_ui_SmartAppCategoriesViewModel = "com.renledor.restriction.ui.SmartAppCategoriesViewModel"

                @JvmField
                internal var com_renledor_settings_ui_SettingsViewModel = "com.renledor.settings.ui.SettingsViewModel"

                @JvmField
                internal var com_renledor_student_ui_battle_LightningBattleViewModel = "com.renledor.student.ui.battle.LightningBattleViewModel"

                @JvmField
                internal var com_renledor_student_ui_home_StudentHomeViewModel = "com.renledor.student.ui.home.StudentHomeViewModel"

                @JvmField
                internal var com_renledor_student_ui_leaderboard_StudentLeaderboardViewModel = "com.renledor.student.ui.leaderboard.StudentLeaderboardViewModel"

                @JvmField
                internal var com_renledor_student_ui_navigation_StudentDashboardViewModel = "com.renledor.student.ui.navigation.StudentDashboardViewModel"

                @JvmField
                internal var com_renledor_student_ui_onboarding_StudentOnboardingViewModel = "com.renledor.student.ui.onboarding.StudentOnboardingViewModel"

                @JvmField
                internal var com_renledor_student_ui_progress_StudentProgressViewModel = "com.renledor.student.ui.progress.StudentProgressViewModel"

                @JvmField
                internal var com_renledor_student_ui_rewards_StudentRewardsViewModel = "com.renledor.student.ui.rewards.StudentRewardsViewModel"

                @JvmField
                internal var com_renledor_student_ui_settings_StudentAppSelectionViewModel = "com.renledor.student.ui.settings.StudentAppSelectionViewModel"

                @JvmField
                internal var com_renledor_student_ui_study_CustomPracticeSetupViewModel = "com.renledor.student.ui.study.CustomPracticeSetupViewModel"

                @JvmField
                internal var com_renledor_student_ui_study_QuizViewModel = "com.renledor.student.ui.study.QuizViewModel"

                @JvmField
                internal var com_renledor_student_ui_study_StudentStudyViewModel = "com.renledor.student.ui.study.StudentStudyViewModel"

                @JvmField
                internal var com_renledor_teacher_ui_analytics_TeacherAnalyticsViewModel = "com.renledor.teacher.ui.analytics.TeacherAnalyticsViewModel"

                @JvmField
                internal var com_renledor_teacher_ui_home_TeacherHomeViewModel = "com.renledor.teacher.ui.home.TeacherHomeViewModel"
            }

            // Same role as the KeepFieldType fields in the ViewModel component: each keeps its
            // declared class tied to the name strings, and none is ever assigned or read.
            @KeepFieldType
            internal lateinit var com_renledor_admin_ui_home_AdminHomeViewModel2: AdminHomeViewModel

            @KeepFieldType
            internal lateinit var com_renledor_admin_ui_logs_SystemLogsViewModel2: SystemLogsViewModel

            @KeepFieldType
            internal lateinit var com_renledor_admin_ui_promos_PromoCodeManagerViewModel2:
                    PromoCodeManagerViewModel

            @KeepFieldType
            internal lateinit var com_renledor_admin_ui_users_UserManagementViewModel2: UserManagementViewModel

            @KeepFieldType
            internal lateinit var com_renledor_app_ota_OtaViewModel2: OtaViewModel

            @KeepFieldType
            internal lateinit var com_renledor_app_permissions_PermissionsAlertViewModel2:
                    PermissionsAlertViewModel

            @KeepFieldType
            internal lateinit var com_renledor_auth_ui_AuthViewModel2: AuthViewModel

            @KeepFieldType
            internal lateinit var com_renledor_billing_ui_PaywallViewModel2: PaywallViewModel

            @KeepFieldType
            internal lateinit var com_renledor_parent_ui_analytics_ParentAnalyticsViewModel2:
                    ParentAnalyticsViewModel

            @KeepFieldType
            internal lateinit var com_renledor_parent_ui_home_ParentHomeViewModel2: ParentHomeViewModel

            @KeepFieldType
            internal lateinit var com_renledor_parent_ui_onboarding_ParentOnboardingViewModel2:
                    ParentOnboardingViewModel

            @KeepFieldType
            internal lateinit var com_renledor_parent_ui_requests_ParentQuickPassViewModel2:
                    ParentQuickPassViewModel

            @KeepFieldType
            internal lateinit var com_renledor_parent_ui_restriction_AppSelectionViewModel2: AppSelectionViewModel

            @KeepFieldType
            internal lateinit var com_renledor_parent_ui_reward_ParentQuestsViewModel2: ParentQuestsViewModel

            @KeepFieldType
            internal lateinit var com_renledor_parent_ui_reward_RewardBuilderViewModel2: RewardBuilderViewModel

            @KeepFieldType
            internal lateinit var com_renledor_parent_ui_schedule_ParentScheduleViewModel2: ParentScheduleViewModel

            @KeepFieldType
            internal lateinit var com_renledor_parent_ui_settings_AppSelectionViewModel2:
                    com.renledor.parent.ui.settings.AppSelectionViewModel

            @KeepFieldType
            internal lateinit var com_renledor_restriction_gate_RestrictionGateViewModel2:
                    RestrictionGateViewModel

            @KeepFieldType
            internal lateinit var com_renledor_restriction_ui_SmartAppCategoriesViewModel2:
                    SmartAppCategoriesViewModel

            @KeepFieldType
            internal lateinit var com_renledor_settings_ui_SettingsViewModel2: SettingsViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_battle_LightningBattleViewModel2: LightningBattleViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_home_StudentHomeViewModel2: StudentHomeViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_leaderboard_StudentLeaderboardViewModel2:
                    StudentLeaderboardViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_navigation_StudentDashboardViewModel2: StudentDashboardViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_onboarding_StudentOnboardingViewModel2:
                    StudentOnboardingViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_progress_StudentProgressViewModel2:
                    StudentProgressViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_rewards_StudentRewardsViewModel2:
                    StudentRewardsViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_settings_StudentAppSelectionViewModel2:
                    StudentAppSelectionViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_study_CustomPracticeSetupViewModel2: CustomPracticeSetupViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_study_QuizViewModel2: QuizViewModel

            @KeepFieldType
            internal lateinit var com_renledor_student_ui_study_StudentStudyViewModel2: StudentStudyViewModel

            @KeepFieldType
            internal lateinit var com_renledor_teacher_ui_analytics_TeacherAnalyticsViewModel2:
                    TeacherAnalyticsViewModel

            @KeepFieldType
            internal lateinit var com_renledor_teacher_ui_home_TeacherHomeViewModel2: TeacherHomeViewModel
        }
    }

    /**
     * Component built for each fragment. It adds nothing of its own beyond passing the ancestor
     * chain to views built inside the fragment.
     */
    class FragmentCImpl(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val activityCImpl: ActivityCImpl,
        fragment: Fragment,
    ) : RenleDorApp_HiltComponents.FragmentC() {

        /**
         * Self reference handed to the view-with-fragment builder.
         */
        private val fragmentCImpl: FragmentCImpl = this

        /**
         * Delegates to the activity, so fragments use the activity's key set and a ViewModel
         * builder tied to the same retained component.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
                activityCImpl.getHiltInternalFactoryFactory()

        /**
         * New builder per call, carrying all three ancestors.
         */
        override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
                ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl)
    }

    /**
     * Component for a view inside a fragment; it only stores its ancestors and provides nothing.
     */
    class ViewWithFragmentCImpl(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val activityCImpl: ActivityCImpl,
        private val fragmentCImpl: FragmentCImpl,
        view: View,
    ) : RenleDorApp_HiltComponents.ViewWithFragmentC() {

        /**
         * Self reference with no readers in this class.
         */
        private val viewWithFragmentCImpl: ViewWithFragmentCImpl = this
    }

    /**
     * Component for a view attached directly to an activity; like the fragment variant, it only
     * stores its ancestors.
     */
    class ViewCImpl(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val activityCImpl: ActivityCImpl,
        view: View,
    ) : RenleDorApp_HiltComponents.ViewC() {

        /**
         * Self reference with no readers in this class.
         */
        private val viewCImpl: ViewCImpl = this
    }

    /**
     * Collects the activity and builds an ActivityCImpl under the retained component it was
     * created with.
     */
    class ActivityCBuilder(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : RenleDorApp_HiltComponents.ActivityC.Builder {
        /**
         * Null until activity(...) is called; build() refuses to run while it is null.
         */
        private var activity: Activity? = null

        override fun activity(activity: Activity): ActivityCBuilder {
            this.activity = activity
            return this
        }

        /**
         * Throws IllegalStateException naming Activity if the setter was skipped; otherwise
         * returns a new component per call.
         */
        override fun build(): RenleDorApp_HiltComponents.ActivityC {
            Preconditions.checkBuilderRequirement(activity, Activity::class.java)
            return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity!!)
        }
    }

    /**
     * Collects the SavedStateHandleHolder needed to build a retained component under this
     * singleton.
     */
    class ActivityRetainedCBuilder(
        private val singletonCImpl: SingletonCImpl,
    ) : RenleDorApp_HiltComponents.ActivityRetainedC.Builder {
        /**
         * Required input. Passed to the component's init, which accepts it without storing it.
         */
        private var savedStateHandleHolder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder):
                ActivityRetainedCBuilder {
            this.savedStateHandleHolder = savedStateHandleHolder
            return this
        }

        /**
         * Fails fast with IllegalStateException when the holder was never supplied; otherwise
         * returns a new retained component.
         */
        override fun build(): RenleDorApp_HiltComponents.ActivityRetainedC {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
            return ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder!!)
        }
    }

    /**
     * Collects the fragment and builds a FragmentCImpl under the given activity chain.
     */
    class FragmentCBuilder(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val activityCImpl: ActivityCImpl,
    ) : RenleDorApp_HiltComponents.FragmentC.Builder {
        /**
         * Null until fragment(...) is called; build() checks it before use.
         */
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentCBuilder {
            this.fragment = fragment
            return this
        }

        /**
         * Throws IllegalStateException naming Fragment if the setter was skipped.
         */
        override fun build(): RenleDorApp_HiltComponents.FragmentC {
            Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
            return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment!!)
        }
    }

    /**
     * Collects the view and builds a component under the full singleton, retained, activity and
     * fragment chain.
     */
    class ViewWithFragmentCBuilder(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val activityCImpl: ActivityCImpl,
        private val fragmentCImpl: FragmentCImpl,
    ) : RenleDorApp_HiltComponents.ViewWithFragmentC.Builder {
        /**
         * Null until view(...) is called; build() checks it before use.
         */
        private var view: View? = null

        override fun view(view: View): ViewWithFragmentCBuilder {
            this.view = view
            return this
        }

        /**
         * Throws IllegalStateException naming View if the setter was skipped.
         */
        override fun build(): RenleDorApp_HiltComponents.ViewWithFragmentC {
            Preconditions.checkBuilderRequirement(view, View::class.java)
            return ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl,
                    fragmentCImpl, view!!)
        }
    }

    /**
     * Collects the view for a component hanging directly off an activity, with no fragment in
     * between.
     */
    class ViewCBuilder(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
        private val activityCImpl: ActivityCImpl,
    ) : RenleDorApp_HiltComponents.ViewC.Builder {
        /**
         * Null until view(...) is called; build() checks it before use.
         */
        private var view: View? = null

        override fun view(view: View): ViewCBuilder {
            this.view = view
            return this
        }

        /**
         * Throws IllegalStateException naming View if the setter was skipped.
         */
        override fun build(): RenleDorApp_HiltComponents.ViewC {
            Preconditions.checkBuilderRequirement(view, View::class.java)
            return ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view!!)
        }
    }

    /**
     * Collects the two inputs a ViewModel component needs and pairs them with the singleton and
     * retained components captured at creation.
     */
    class ViewModelCBuilder(
        private val singletonCImpl: SingletonCImpl,
        private val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : RenleDorApp_HiltComponents.ViewModelC.Builder {
        /**
         * The handle that cases 2 and 16 of the ViewModel SwitchingProvider pass into their
         * constructors.
         */
        private var savedStateHandle: SavedStateHandle? = null

        /**
         * Required by build() even though ViewModelCImpl does not store it.
         */
        private var viewModelLifecycle: ViewModelLifecycle? = null

        override fun savedStateHandle(savedStateHandle: SavedStateHandle): ViewModelCBuilder {
            this.savedStateHandle = savedStateHandle
            return this
        }

        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelCBuilder {
            this.viewModelLifecycle = viewModelLifecycle
            return this
        }

        /**
         * Both inputs are checked in turn. Example: with the handle set but the lifecycle missing,
         * the first check passes and the second throws IllegalStateException naming
         * ViewModelLifecycle.
         */
        override fun build(): RenleDorApp_HiltComponents.ViewModelC {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
            return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle!!,
                    viewModelLifecycle!!)
        }
    }

    /**
     * Collects the service instance and builds a ServiceCImpl bound to this singleton.
     */
    class ServiceCBuilder(
        private val singletonCImpl: SingletonCImpl,
    ) : RenleDorApp_HiltComponents.ServiceC.Builder {
        /**
         * Null until service(...) is called; build() checks it before use.
         */
        private var service: Service? = null

        override fun service(service: Service): ServiceCBuilder {
            this.service = service
            return this
        }

        /**
         * Throws IllegalStateException naming Service if the setter was skipped; otherwise returns
         * a new component per call.
         */
        override fun build(): RenleDorApp_HiltComponents.ServiceC {
            Preconditions.checkBuilderRequirement(service, Service::class.java)
            return ServiceCImpl(singletonCImpl, service!!)
        }
    }
}
