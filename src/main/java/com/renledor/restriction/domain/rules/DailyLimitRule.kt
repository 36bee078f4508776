package com.renledor.restriction.domain.rules

import com.renledor.restriction.domain.model.Decision
import com.renledor.restriction.domain.model.RestrictionReason

import javax.inject.Inject

/**
 * Blocks the app when cumulative daily usage reaches the configured limit.
 * If daily limit is 0 (Unlimited), this rule is not applicable.
 * Priority 30.
 */
class DailyLimitRule @Inject constructor() : RestrictionRule {

    override fun getPriority(): Int = 30

    override fun evaluate(context: RestrictionContext): RuleResult {
        if (!context.isAppRestricted) {
            return RuleResult.notApplicable(getPriority(), ruleIdentifier)
        }

        // Daily limit of 0 means unlimited
        if (context.dailyLimitMinutes <= 0) {
            // Negative limits are treated like 0, so any non-positive limit means unlimited.
            return RuleResult.notApplicable(getPriority(), ruleIdentifier)
        }

        // Reaching the limit exactly counts: with a 60-minute limit, 60 minutes used blocks, 59
        // does not.
        val limitReached = context.dailyUsageMinutes >= context.dailyLimitMinutes

        if (!limitReached) {
            return RuleResult.notApplicable(getPriority(), ruleIdentifier)
        }

        // At or beyond daily limit: if there's a valid unlock session, allow; otherwise block
        if (context.hasActiveUnlockSession) {
            // An unlock session lifts the block here too, and the reported reason becomes
            // VALID_UNLOCK_SESSION instead of DAILY_LIMIT_REACHED.
            return RuleResult(
                isApplicable = true,
                decision = Decision.ALLOW,
                reason = RestrictionReason.VALID_UNLOCK_SESSION,
                ruleIdentifier = ruleIdentifier,
                priority = getPriority()
            )
        }

        return RuleResult(
            isApplicable = true,
            decision = Decision.BLOCK_AND_GATE,
            reason = RestrictionReason.DAILY_LIMIT_REACHED,
            ruleIdentifier = ruleIdentifier,
            priority = getPriority()
        )
    }

    /** Identifier used for this rule. */
    val ruleIdentifier: String = "DAILY_LIMIT_RULE"
}
