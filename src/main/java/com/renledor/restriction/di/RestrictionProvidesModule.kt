/*
 * Supplies the engine's collaborators as singletons: the rule list is built once and then handed
 * to the evaluator's constructor, while the state machine is created with no dependencies.
 */
package com.renledor.restriction.di

import androidx.compose.runtime.internal.StabilityInferred
import com.renledor.restriction.domain.engine.RestrictionRuleEvaluator
import com.renledor.restriction.domain.engine.RestrictionStateMachine
import com.renledor.restriction.domain.rules.ChallengeRule
import com.renledor.restriction.domain.rules.DailyLimitRule
import com.renledor.restriction.domain.rules.GlobalUnblockRule
import com.renledor.restriction.domain.rules.RestrictionRule
import com.renledor.restriction.domain.rules.StudyScheduleRule
import com.renledor.restriction.domain.rules.UnlockSessionRule
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installed in the singleton component; it provides the rule list, the evaluator and the state
 * machine of the restriction engine.
 */
@Module
@StabilityInferred(parameters = 0)
@InstallIn(SingletonComponent::class)
class RestrictionProvidesModule {

    /**
     * Creates one instance of each of the five rules; the list order here is the order the
     * evaluator receives them in, so reordering it changes what the evaluator sees.
     */
    @Provides
    @Singleton
    fun provideRestrictionRules(): List<RestrictionRule> = listOf(
        GlobalUnblockRule(),
        StudyScheduleRule(),
        UnlockSessionRule(),
        DailyLimitRule(),
        ChallengeRule()
    )

    /**
     * Dagger passes in the singleton list from provideRestrictionRules, so the evaluator shares
     * those same rule instances.
     */
    @Provides
    @Singleton
    fun provideRestrictionRuleEvaluator(rules: List<RestrictionRule>): RestrictionRuleEvaluator =
        RestrictionRuleEvaluator(rules)

    /**
     * Singleton scope means the engine and every other consumer share one state machine and its
     * state.
     */
    @Provides
    @Singleton
    fun provideRestrictionStateMachine(): RestrictionStateMachine = RestrictionStateMachine()
}
